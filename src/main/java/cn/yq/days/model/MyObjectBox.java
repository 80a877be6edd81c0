/*
 * Builds the ObjectBox model bytes for 22 entities and pairs them with each entity's EntityInfo
 * singleton to produce a BoxStoreBuilder. builder() calls getModel(), which creates one
 * ModelBuilder and sets the model-wide last entity, index and relation ids. getModel() then hands
 * that ModelBuilder to one buildEntity method per entity. Each of those methods opens an entity,
 * sets its id/uid pair and last property id, declares every property, and closes it with
 * entityDone(). getModel() returns the serialized bytes, and builder() registers the matching
 * EntityInfo instances in the same order. The only shared state is the ModelBuilder passed down
 * during one getModel() call.
 */
package cn.yq.days.model;

import cn.yq.days.model.kcb.KcbCourseTable_;
import cn.yq.days.model.kcb.KcbCourseTimeInterval_;
import cn.yq.days.model.kcb.KcbCourse_;
import cn.yq.days.model.lover.LvGeoFenceSendRecord_;
import cn.yq.days.model.lover.LvGuardRevisedRecord_;
import cn.yq.days.model.lover.LvTravelItem_;
import cn.yq.days.model.remarks.RemarkInfo_;
import cn.yq.days.tj.StatRecordEntityInfo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static methods and no fields, so each builder() call starts from a new ModelBuilder
 * and nothing carries over between calls.
 */
public class MyObjectBox {

    /**
     * Returns a newly serialized model on every call. The entity methods below run one after
     * another on the same ModelBuilder, and each closes its entity with entityDone() before the
     * next one opens.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();

        // High-water mark for entity ids. The pair 23 with this uid is exactly BillCategory's id
        // pair, the highest of the 22 entity ids declared below; id 19 belongs to none of them. So
        // this pair tracks the highest entity id in use.
        modelBuilder.lastEntityId(23, 1500327406993130736L);
        // Index counterpart of the line above. The pair 11 with this uid is the index on
        // AwWidgetMappingInfo._appWidgetId, the highest of the eight index ids used below: 2, 3,
        // 4, 5, 7, 8, 9 and 11.
        modelBuilder.lastIndexId(11, 4104338896423628232L);
        // No build method declares a relation, so the relation counter stays at zero.
        modelBuilder.lastRelationId(0, 0L);

        // Entities are declared in alphabetical order of name, and builder() registers their
        // EntityInfo objects in that same order. This order is independent of the entity ids,
        // which go from 17 for this first entity to 7 for the last.
        buildEntityAwWidgetAttributeInfo(modelBuilder);
        buildEntityAwWidgetConfig(modelBuilder);
        buildEntityAwWidgetMappingInfo(modelBuilder);
        buildEntityBill(modelBuilder);
        buildEntityBillCategory(modelBuilder);
        buildEntityCalendarStyleItem(modelBuilder);
        buildEntityCategoryUsedInfo(modelBuilder);
        buildEntityDialogShowRecord(modelBuilder);
        buildEntityEventBackgroundCache(modelBuilder);
        buildEntityKcbCourse(modelBuilder);
        buildEntityKcbCourseTable(modelBuilder);
        buildEntityKcbCourseTimeInterval(modelBuilder);
        buildEntityLvGeoFenceSendRecord(modelBuilder);
        buildEntityLvGuardRevisedRecord(modelBuilder);
        buildEntityLvTravelItem(modelBuilder);
        buildEntityPraiseInfo(modelBuilder);
        buildEntityRemarkInfo(modelBuilder);
        buildEntityRemindCategory(modelBuilder);
        buildEntityRemindEvent(modelBuilder);
        buildEntityStatRecord(modelBuilder);
        buildEntityWaitUploadFileItem(modelBuilder);
        buildEntityWidgetConfig(modelBuilder);

        // Serializes everything declared above into the byte array that builder() passes to the
        // BoxStoreBuilder constructor.
        return modelBuilder.build();
    }

    /**
     * Declares entity 17 with 26 properties whose ids run 1 to 26 without gaps, so lastPropertyId
     * repeats the pair of _photoFrame, the last one. Each property() call gives the stored name
     * and a type code, adds secondaryName() when a second name is used, then sets the property's
     * id and uid with id(). Most properties share their names with WidgetConfig, but the ids and
     * uids here belong to this entity alone.
     */
    private static void buildEntityAwWidgetAttributeInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AwWidgetAttributeInfo");
        entityBuilder.id(17, 152535414172770782L).lastPropertyId(26, 3678055688810909472L);
        // attrId carries flags(1). Every entity in this file has exactly one property with
        // flags(1), and that property need not hold id 1 or be declared first.
        entityBuilder.property("attrId", 6).id(1, 5206691580928626438L).flags(1);
        entityBuilder.property("_bgUrl", 9).secondaryName("bgUrl").id(2, 3330915848431203383L);
        entityBuilder.property("bgColor", 5).id(3, 1112081558814611526L);
        entityBuilder.property("_bgVague", 5).secondaryName("bgVague").id(4, 8962382574021011673L);
        entityBuilder.property("_bgLayerAlpha", 7).secondaryName("bgLayerAlpha").id(5, 4310908698068808533L);
        entityBuilder.property("_txtAlignment", 5).secondaryName("txtAlignment").id(6, 5388965909703349937L);
        entityBuilder.property("_txtTitleFlipState", 1).secondaryName("txtTitleFlipState").id(7, 209001696915012520L);
        entityBuilder.property("_txtTitleTextSize", 7).secondaryName("txtTitleTextSize").id(8, 4211222921136516505L);
        entityBuilder.property("_txtTitleTransX", 7).secondaryName("txtTitleTransX").id(9, 1024676544573171559L);
        entityBuilder.property("_txtTitleTransY", 7).secondaryName("txtTitleTransY").id(10, 1534936337589644565L);
        entityBuilder.property("_txtMasterFlipState", 1).secondaryName("txtMasterFlipState").id(11, 3027313096059262796L);
        entityBuilder.property("_txtMasterTextSize", 7).secondaryName("txtMasterTextSize").id(12, 7372588762106289254L);
        entityBuilder.property("_txtMasterTransX", 7).secondaryName("txtMasterTransX").id(13, 8592329099078415773L);
        entityBuilder.property("_txtMasterTransY", 7).secondaryName("txtMasterTransY").id(14, 3121426273280173825L);
        entityBuilder.property("_txtTargetFlipState", 1).secondaryName("txtTargetFlipState").id(15, 6368320684167461667L);
        entityBuilder.property("_txtTargetDayTextSize", 7).secondaryName("txtTargetDayTextSize").id(16, 1343261906315917005L);
        entityBuilder.property("_txtTargetDayTransX", 7).secondaryName("txtTargetDayTransX").id(17, 4758064596031414018L);
        entityBuilder.property("_txtTargetDayTransY", 7).secondaryName("txtTargetDayTransY").id(18, 9096631951895437891L);
        entityBuilder.property("_txtColor", 5).secondaryName("txtColor").id(19, 8194929687364782236L);
        entityBuilder.property("_txtColorAlpha", 5).secondaryName("txtColorAlpha").id(20, 510838855835706762L);
        entityBuilder.property("_txtPaddingPro", 7).secondaryName("txtPaddingPro").id(21, 265521664206329406L);
        // The stored name and the second name differ in more than the leading underscore. Both are
        // kept as written, and WidgetConfig uses the same pairing at its id 24.
        entityBuilder.property("_txtSizeAlpha", 7).secondaryName("txtSizeSpeed").id(22, 5046427151764094918L);
        entityBuilder.property("_txtContent", 9).secondaryName("txtContent").id(23, 5967572968575401752L);
        // flags(2) appears here and on _photoFrame, as on several other text properties in the
        // file: _stickerList in WidgetConfig, node_item_lst, week_index_set, img_info and
        // background_url.
        entityBuilder.property("_stickerList", 9).secondaryName("stickerList").id(24, 5945076790059427983L).flags(2);
        entityBuilder.property("_eventId", 9).secondaryName("eventId").id(25, 2789891970649681094L);
        entityBuilder.property("_photoFrame", 9).secondaryName("photoFrame").id(26, 3678055688810909472L).flags(2);
        // Closes this entity in the ModelBuilder. Every build method ends with this call before
        // getModel() moves to the next entity.
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 15. Its nine properties use ids 1 and 3 to 10, with id 2 unused.
     * lastPropertyId names 10, which belongs to _createTime, even though position (id 9) is
     * declared after it. The entity-level flags(1) call on the next line appears on nine of the 22
     * entities.
     */
    private static void buildEntityAwWidgetConfig(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AwWidgetConfig");
        entityBuilder.id(15, 7030739579173622597L).lastPropertyId(10, 525028838930573449L);
        entityBuilder.flags(1);
        entityBuilder.property("aId", 6).id(1, 4078569847201094947L).flags(1);
        entityBuilder.property("_sizeStyle", 5).secondaryName("sizeStyle").id(3, 1978435921644987720L);
        entityBuilder.property("_widgetType", 5).secondaryName("widgetType").id(4, 5359564083665179925L);
        entityBuilder.property("_layoutStyle", 5).secondaryName("layoutStyle").id(5, 1948616406771129047L);
        entityBuilder.property("_conf", 9).secondaryName("conf").id(6, 3775370138789501344L);
        entityBuilder.property("_userId", 9).secondaryName("userId").id(7, 2379318197690386305L);
        entityBuilder.property("_createFrom", 5).secondaryName("createFrom").id(8, 7815657018622992686L);
        entityBuilder.property("_createTime", 6).secondaryName("createTime").id(10, 525028838930573449L);
        entityBuilder.property("position", 5).id(9, 8880395630867900489L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 16 with five contiguous property ids. It and WidgetConfig are the two
     * entities whose indexed property carries flags(40); the other six indexed properties in the
     * file carry flags(2080).
     */
    private static void buildEntityAwWidgetMappingInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AwWidgetMappingInfo");
        entityBuilder.id(16, 71574668704018598L).lastPropertyId(5, 4679283764291272745L);
        entityBuilder.property("mId", 6).id(1, 3896374318365026059L).flags(1);
        // indexId(11, ...) is the pair that lastIndexId in getModel repeats, so any new index
        // would take a number above 11.
        entityBuilder.property("_appWidgetId", 5).secondaryName("appWidgetId").id(2, 1442702985525034068L)
                .flags(40).indexId(11, 4104338896423628232L);
        entityBuilder.property("_configId", 6).secondaryName("configId").id(3, 2538494313838970564L);
        entityBuilder.property("_uid", 9).secondaryName("uId").id(4, 7687942559168869910L);
        entityBuilder.property("_createTime", 6).secondaryName("createTime").id(5, 4679283764291272745L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 22 with seven contiguous properties. The stored names use underscores, and
     * secondaryName supplies the second name; dt_time is paired with date rather than with a form
     * of its own name.
     */
    private static void buildEntityBill(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Bill");
        entityBuilder.id(22, 5850845745869706980L).lastPropertyId(7, 433871704771015185L);
        entityBuilder.flags(1);
        entityBuilder.property("bid", 6).id(1, 379950591781184615L).flags(1);
        entityBuilder.property("dt_time", 6).secondaryName("date").id(2, 2263099111575067450L);
        entityBuilder.property("money", 8).id(3, 6957841939859100260L);
        entityBuilder.property("remarks", 9).id(4, 7218732112342954350L);
        entityBuilder.property("b_type", 5).secondaryName("type").id(5, 5032250591110583152L);
        entityBuilder.property("category_name", 9).secondaryName("categoryName").id(6, 681532750563985530L);
        entityBuilder.property("ref_usr_id", 9).secondaryName("userId").id(7, 433871704771015185L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 23, the pair getModel records as the last entity id. Its five property ids
     * are contiguous.
     */
    private static void buildEntityBillCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BillCategory");
        entityBuilder.id(23, 1500327406993130736L).lastPropertyId(5, 1135304178707205153L);
        entityBuilder.flags(1);
        entityBuilder.property("rid", 6).id(1, 7074467836206193568L).flags(1);
        entityBuilder.property("category_name", 9).secondaryName("categoryName").id(2, 4487478869249763894L);
        entityBuilder.property("c_type", 5).secondaryName("type").id(3, 1329768230736045964L);
        entityBuilder.property("pri", 5).id(4, 8045724193323450847L);
        entityBuilder.property("img_res_id", 5).secondaryName("imgResId").id(5, 1135304178707205153L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 14 with five contiguous properties and no entity-level flags. Here the
     * property literally named id is the one carrying flags(1).
     */
    private static void buildEntityCalendarStyleItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CalendarStyleItem");
        entityBuilder.id(14, 3685204825740777270L).lastPropertyId(5, 2085485182020620800L);
        entityBuilder.property("id", 6).id(1, 6986644694673323067L).flags(1);
        entityBuilder.property("_moduleType", 5).secondaryName("moduleType").id(2, 7035432861981058812L);
        entityBuilder.property("_timeStr", 9).secondaryName("timeStr").id(3, 892097279752566131L);
        entityBuilder.property("_userId", 9).secondaryName("userId").id(4, 1440820726753681874L);
        entityBuilder.property("_resType", 5).secondaryName("resType").id(5, 2085485182020620800L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 3 with three properties at ids 1, 4 and 3, leaving id 2 unused.
     * lastPropertyId names 4, the highest, whatever the declaration order.
     */
    private static void buildEntityCategoryUsedInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CategoryUsedInfo");
        entityBuilder.id(3, 1569329395281002124L).lastPropertyId(4, 4398203186268546488L);
        entityBuilder.flags(1);
        entityBuilder.property("rid", 6).id(1, 3812765219399642175L).flags(1);
        entityBuilder.property("order_num", 6).secondaryName("orderNum").id(4, 4398203186268546488L);
        // category_id carries flags(2080) and index 3. RemindCategory has its own category_id with
        // a separate index 4, because each index belongs to one entity's property.
        entityBuilder.property("category_id", 9).secondaryName("categoryId").id(3, 4832962123879656010L)
                .flags(2080).indexId(3, 4647650450772013627L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 6. The first property declared, uuid at id 1 with second name id, is not the
     * flags(1) property; that is rid at id 2.
     */
    private static void buildEntityDialogShowRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DialogShowRecord");
        entityBuilder.id(6, 3976095461025043919L).lastPropertyId(4, 7992722525716379995L);
        entityBuilder.property("uuid", 9).secondaryName("id").id(1, 3041108118601181768L);
        entityBuilder.property("rid", 6).id(2, 5215855181546067315L).flags(1);
        entityBuilder.property("last_show_time", 6).secondaryName("lastShowTime").id(3, 1974370658597647312L);
        entityBuilder.property("user_id", 9).secondaryName("userId").id(4, 7992722525716379995L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 5. sync_status takes id 3 and file_path id 4, although they are declared the
     * other way round. The id, not the position within this method, identifies a property.
     */
    private static void buildEntityEventBackgroundCache(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EventBackgroundCache");
        entityBuilder.id(5, 7129697798807830412L).lastPropertyId(8, 775601593508055867L);
        entityBuilder.property("rid", 6).id(1, 1400507171833405008L).flags(1);
        // event_id is this entity's only indexed property, index 5 with flags(2080).
        entityBuilder.property("event_id", 9).secondaryName("eventId").id(2, 6307643013124500177L)
                .flags(2080).indexId(5, 5799876326482715535L);
        entityBuilder.property("file_path", 9).secondaryName("filePath").id(4, 3525129687496699725L);
        entityBuilder.property("sync_status", 5).secondaryName("syncStatus").id(3, 4711920020249436916L);
        entityBuilder.property("file_md5", 9).secondaryName("fileMd5").id(5, 7745558431115252390L);
        entityBuilder.property("file_size", 6).secondaryName("fileSize").id(6, 937599558020837421L);
        entityBuilder.property("http_url", 9).secondaryName("httpUrl").id(7, 6398695621533206509L);
        entityBuilder.property("lastModifyTime", 6).id(8, 775601593508055867L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 20 with six contiguous properties. refer_table_rid has the second name
     * referCourseTableRrId, the same second name KcbCourseTimeInterval gives its
     * refer_course_table_rid, although the stored names differ.
     */
    private static void buildEntityKcbCourse(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KcbCourse");
        entityBuilder.id(20, 758999077255913356L).lastPropertyId(6, 6298617718105187711L);
        entityBuilder.property("rrId", 6).id(1, 3454955441890754934L).flags(1);
        entityBuilder.property("refer_table_rid", 6).secondaryName("referCourseTableRrId").id(2, 2608983687166999326L);
        entityBuilder.property("c_name", 9).secondaryName("name").id(3, 5540090771778881107L);
        entityBuilder.property("c_room", 9).secondaryName("room").id(4, 4577705588919810319L);
        entityBuilder.property("teacher", 9).id(5, 1841521854118247543L);
        entityBuilder.property("bg_color", 9).secondaryName("bgColor").id(6, 6298617718105187711L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 18 with eight contiguous properties and the entity-level flags(1).
     * node_item_lst carries flags(2).
     */
    private static void buildEntityKcbCourseTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KcbCourseTable");
        entityBuilder.id(18, 6297397517803988552L).lastPropertyId(8, 1450671836636677987L);
        entityBuilder.flags(1);
        entityBuilder.property("rrId", 6).id(1, 8002489602149001344L).flags(1);
        entityBuilder.property("_name", 9).secondaryName("name").id(2, 7717415275317114754L);
        entityBuilder.property("total_week_count", 5).secondaryName("totalWeekCount").id(3, 9068468972215956561L);
        entityBuilder.property("school_start_date", 6).secondaryName("schoolStartDate").id(4, 3273463403274429481L);
        entityBuilder.property("node_count_of_day", 5).secondaryName("nodeCountOfDay").id(5, 6820718303819371570L);
        entityBuilder.property("node_item_lst", 9).secondaryName("nodeItemLst").id(6, 7971947842575887558L).flags(2);
        entityBuilder.property("ref_user_id", 9).secondaryName("userId").id(7, 4589015511216360196L);
        entityBuilder.property("extra_flag", 5).secondaryName("extraFlag").id(8, 1450671836636677987L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 21 with seven properties at ids 1 to 4 and 6 to 8. refer_course_table_rid is
     * declared third but holds id 8, the pair that lastPropertyId repeats.
     */
    private static void buildEntityKcbCourseTimeInterval(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KcbCourseTimeInterval");
        entityBuilder.id(21, 2096386238689525125L).lastPropertyId(8, 3250856139236014434L);
        entityBuilder.property("rrId", 6).id(1, 5330515975650155992L).flags(1);
        entityBuilder.property("refer_course_rid", 6).secondaryName("referCourseRrId").id(2, 1141543221232497549L);
        entityBuilder.property("refer_course_table_rid", 6).secondaryName("referCourseTableRrId").id(8, 3250856139236014434L);
        entityBuilder.property("week_index_set", 9).secondaryName("weekIndexSet").id(3, 7331389137846686605L).flags(2);
        entityBuilder.property("day_of_week", 5).secondaryName("dayOfWeek").id(4, 8351495594282827786L);
        entityBuilder.property("node_index_start", 5).secondaryName("nodeIndexStart").id(6, 334667277820571656L);
        entityBuilder.property("node_index_end", 5).secondaryName("nodeIndexEnd").id(7, 3728452230226723873L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 12 with seven contiguous properties. _rangeSafeId is the indexed one, with
     * index 9 and flags(2080).
     */
    private static void buildEntityLvGeoFenceSendRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LvGeoFenceSendRecord");
        entityBuilder.id(12, 8585802381099478531L).lastPropertyId(7, 8948966306370511699L);
        entityBuilder.property("rid", 6).id(1, 8104752351753115448L).flags(1);
        entityBuilder.property("_rangeSafeId", 9).secondaryName("rangeSafeId").id(2, 531641229387782129L)
                .flags(2080).indexId(9, 362140614817437381L);
        entityBuilder.property("_sendTime", 6).secondaryName("sendTime").id(3, 2268581505174341808L);
        entityBuilder.property("_sendStatus", 5).secondaryName("sendStatus").id(4, 4389504541634871868L);
        entityBuilder.property("_rangeSafeLat", 8).secondaryName("rangeSafeLat").id(5, 2632374904222155723L);
        entityBuilder.property("_rangeSafeLong", 8).secondaryName("rangeSafeLong").id(6, 949107251512824119L);
        entityBuilder.property("_rangeSafeScope", 5).secondaryName("rangeSafeScope").id(7, 8948966306370511699L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 13 with eight contiguous properties and no index. _latitude, _longitude,
     * _location, _userId, _quantity and _cityName share their names with LvTravelItem, but each
     * entity keeps its own ids and uids.
     */
    private static void buildEntityLvGuardRevisedRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LvGuardRevisedRecord");
        entityBuilder.id(13, 2365621671101882495L).lastPropertyId(8, 903102083947483100L);
        entityBuilder.property("rid", 6).id(1, 3978492637285723556L).flags(1);
        entityBuilder.property("_revisedTime", 6).secondaryName("revisedTime").id(2, 1029277715204091525L);
        entityBuilder.property("_latitude", 8).secondaryName("latitude").id(3, 1602480847619159820L);
        entityBuilder.property("_longitude", 8).secondaryName("longitude").id(4, 8737347145826811522L);
        entityBuilder.property("_location", 9).secondaryName("location").id(5, 8976802314732575773L);
        entityBuilder.property("_userId", 9).secondaryName("userId").id(6, 1113195707890644690L);
        entityBuilder.property("_quantity", 7).secondaryName("quantity").id(7, 672645724937572824L);
        entityBuilder.property("_cityName", 9).secondaryName("cityName").id(8, 903102083947483100L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 11. _travelIdForServer is declared second but holds id 10, so the ids read
     * 1, 10, 2 to 9, then 11. lastPropertyId names 11, which is _cityName.
     */
    private static void buildEntityLvTravelItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LvTravelItem");
        entityBuilder.id(11, 6650166387520525024L).lastPropertyId(11, 482553555614276419L);
        entityBuilder.property("tid", 6).id(1, 5096079462454305065L).flags(1);
        // _travelIdForServer is this entity's only index, index 8 with flags(2080).
        entityBuilder.property("_travelIdForServer", 9).secondaryName("travelIdForServer").id(10, 1558772117040576698L)
                .flags(2080).indexId(8, 2484876889769072293L);
        entityBuilder.property("_latitude", 8).secondaryName("latitude").id(2, 1887435165295886932L);
        entityBuilder.property("_longitude", 8).secondaryName("longitude").id(3, 3001987534008202938L);
        entityBuilder.property("_location", 9).secondaryName("location").id(4, 3997970312198455090L);
        entityBuilder.property("_addTime", 6).secondaryName("addTime").id(5, 5860280526416960219L);
        entityBuilder.property("_userId", 9).secondaryName("userId").id(6, 4163563356332557204L);
        entityBuilder.property("_dayStr", 9).secondaryName("dayStr").id(7, 2087811746327612436L);
        entityBuilder.property("_durationTime", 6).secondaryName("durationTime").id(8, 6504213226680211812L);
        entityBuilder.property("_quantity", 7).secondaryName("quantity").id(9, 3414694047557276406L);
        entityBuilder.property("_cityName", 9).secondaryName("cityName").id(11, 482553555614276419L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 9 with four contiguous properties. Their stored names carry a pr_ prefix
     * that the second names drop.
     */
    private static void buildEntityPraiseInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PraiseInfo");
        entityBuilder.id(9, 1426697891932565181L).lastPropertyId(4, 826157047851409663L);
        entityBuilder.flags(1);
        entityBuilder.property("rid", 6).id(1, 7955280267935220858L).flags(1);
        entityBuilder.property("pr_scId", 9).secondaryName("scId").id(2, 6860367573962759950L);
        entityBuilder.property("pr_status", 5).secondaryName("status").id(3, 1298873527499104614L);
        entityBuilder.property("pr_usr_id", 9).secondaryName("usrId").id(4, 826157047851409663L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 8 with 14 properties at ids 1, 2 and 15 to 26, leaving ids 3 to 14 unused.
     * lastPropertyId names 26, which is img_info, the last declared and also the only one here
     * with flags(2).
     */
    private static void buildEntityRemarkInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RemarkInfo");
        entityBuilder.id(8, 8454323459085844283L).lastPropertyId(26, 5041832642703659606L);
        entityBuilder.property("rid", 6).id(1, 4563131737253104065L).flags(1);
        entityBuilder.property("event_id", 9).secondaryName("eventId").id(2, 3427619532919107565L);
        entityBuilder.property("user_id", 9).secondaryName("userId").id(15, 6549475209910137303L);
        entityBuilder.property("remark_id", 9).secondaryName("remarkId").id(16, 6342582548709828443L);
        entityBuilder.property("create_time", 6).secondaryName("createTime").id(17, 6208661075609704122L);
        entityBuilder.property("last_modify_time", 6).secondaryName("lastModifyTime").id(18, 7498060709319124203L);
        entityBuilder.property("sync_status", 5).secondaryName("syncStatus").id(19, 7927229580051178593L);
        entityBuilder.property("remark_content_normal", 9).secondaryName("remarkContentNormal").id(20, 2221311749577126757L);
        entityBuilder.property("remark_content_html", 9).secondaryName("remarkContentHtml").id(21, 8187108827716946901L);
        entityBuilder.property("weather_id", 9).secondaryName("weatherId").id(22, 2311335357569474464L);
        entityBuilder.property("moon_id", 9).secondaryName("moonId").id(23, 562007048365460917L);
        entityBuilder.property("bg_id", 9).secondaryName("bgId").id(24, 3000059571490026492L);
        entityBuilder.property("address", 9).id(25, 523269852985155919L);
        entityBuilder.property("img_info", 9).secondaryName("imgInfo").id(26, 5041832642703659606L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 4. The flags(1) property rid keeps id 1 although it is declared fifth.
     * category_id, at id 2, is the indexed property, with index 4 and flags(2080).
     */
    private static void buildEntityRemindCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RemindCategory");
        entityBuilder.id(4, 1758057481318733224L).lastPropertyId(8, 5613712044606226268L);
        entityBuilder.flags(1);
        entityBuilder.property("category_id", 9).secondaryName("categoryId").id(2, 245813472854226954L)
                .flags(2080).indexId(4, 8194527783332792309L);
        entityBuilder.property("category_name", 9).secondaryName("categoryName").id(3, 1293121110204580321L);
        entityBuilder.property("icon_index", 9).secondaryName("categoryIconIndex").id(4, 8549609633111103364L);
        entityBuilder.property("order_num", 6).secondaryName("orderNum").id(5, 2680544771119706039L);
        entityBuilder.property("rid", 6).id(1, 3464483880435672493L).flags(1);
        entityBuilder.property("sync_status", 5).secondaryName("syncStatus").id(6, 1467359933562939460L);
        entityBuilder.property("user_id", 9).secondaryName("userId").id(7, 5893778215165535598L);
        entityBuilder.property("last_modify_time", 6).secondaryName("lastModifyTime").id(8, 5613712044606226268L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 2 with 28 properties. Ids 1, 7, 12, 19 and 30 are unused, the highest id is
     * 33 on extra_cb, and the flags(1) property is rid at id 2. The declaration order follows
     * neither the ids nor the names.
     */
    private static void buildEntityRemindEvent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RemindEvent");
        entityBuilder.id(2, 3217608727642307302L).lastPropertyId(33, 944916484790662108L);
        entityBuilder.flags(1);
        entityBuilder.property("rid", 6).id(2, 8533418246781539153L).flags(1);
        // uuid is this entity's only indexed property, index 2 with flags(2080).
        entityBuilder.property("uuid", 9).id(3, 2353427501199266009L).flags(2080).indexId(2, 585945178276301556L);
        entityBuilder.property("title", 9).id(4, 3069806657885921613L);
        entityBuilder.property("target_day", 6).secondaryName("targetDay").id(5, 1672624958910120277L);
        entityBuilder.property("target_show_type", 5).secondaryName("targetDayShowType").id(23, 3043303439584755696L);
        entityBuilder.property("category_id", 9).secondaryName("categoryId").id(6, 4388244701434772051L);
        entityBuilder.property("repeat_cycle", 5).secondaryName("repeatCycle").id(8, 4623978897343084644L);
        entityBuilder.property("remind_type", 5).secondaryName("remindType").id(9, 6408297337165622973L);
        entityBuilder.property("remind_at_hour", 5).secondaryName("remindAtHour").id(10, 6400554627650132709L);
        entityBuilder.property("remind_at_minute", 5).secondaryName("remindAtMinute").id(11, 1446592175787828895L);
        entityBuilder.property("brand_name", 9).secondaryName("brandName").id(13, 6167717275234097823L);
        entityBuilder.property("background_url", 9).secondaryName("backgroundURL").id(14, 6318424156474529237L).flags(2);
        entityBuilder.property("animation_type", 5).secondaryName("animationType").id(15, 9121532258405686455L);
        entityBuilder.property("desc", 9).id(16, 4303884498388156242L);
        entityBuilder.property("custom_days", 5).secondaryName("customDays").id(24, 4442420407551491635L);
        entityBuilder.property("date_show_style", 5).secondaryName("dateShowStyle").id(31, 1416335483268512068L);
        entityBuilder.property("top", 5).id(17, 323929739080078688L);
        entityBuilder.property("sort_order_no", 6).secondaryName("sortOrderNo").id(18, 1513329958581072616L);
        entityBuilder.property("sync_status", 5).secondaryName("syncStatus").id(20, 2434215654561473846L);
        entityBuilder.property("create_time", 6).secondaryName("createTime").id(21, 402235874474936933L);
        entityBuilder.property("last_modify_time", 6).secondaryName("lastModifyTime").id(22, 3576036778072131668L);
        entityBuilder.property("user_id", 9).secondaryName("userId").id(25, 1772008221515949432L);
        entityBuilder.property("custom_bg_url", 9).secondaryName("customBgUrl").id(26, 5234647420642707973L);
        entityBuilder.property("extra_a", 9).secondaryName("extraA").id(27, 9212817882502542407L);
        entityBuilder.property("extra_b", 9).secondaryName("extraB").id(28, 647906730411968012L);
        // extra_cb takes the second name extraC and holds id 33, the pair that lastPropertyId
        // repeats. is_ji_nian (id 32) and end_day (id 29) follow it out of id order.
        entityBuilder.property("extra_cb", 9).secondaryName("extraC").id(33, 944916484790662108L);
        entityBuilder.property("is_ji_nian", 1).secondaryName("isJiNian").id(32, 4433494943699374445L);
        entityBuilder.property("end_day", 6).secondaryName("endDay").id(29, 1950773156785343953L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 1 with twelve properties at ids 1 to 10, 12 and 13. builder() registers its
     * EntityInfo through StatRecordEntityInfo from another package, not through a class named
     * StatRecord_.
     */
    private static void buildEntityStatRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("StatRecord");
        entityBuilder.id(1, 2841309818778958066L).lastPropertyId(13, 6740316898734775482L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5105109052000794568L).flags(1);
        entityBuilder.property("triggerTime", 9).id(2, 2687383564070725823L);
        entityBuilder.property("page", 9).id(3, 8930082705227881372L);
        entityBuilder.property("parentPage", 9).id(4, 2736210043752550085L);
        entityBuilder.property("parentPageParams", 9).id(5, 1483711210152533837L);
        entityBuilder.property("pageParams", 9).id(6, 132433701832017379L);
        entityBuilder.property("action", 9).id(7, 1527945389747706379L);
        entityBuilder.property("actionParams", 9).id(8, 4113779580347026458L);
        entityBuilder.property("target", 9).id(9, 9213024155249597360L);
        entityBuilder.property("userId", 9).id(10, 3753148959560316413L);
        entityBuilder.property("network", 9).id(12, 314130294395767022L);
        entityBuilder.property("stat_type", 5).secondaryName("statType").id(13, 6740316898734775482L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 10 with eight contiguous properties, no index and no entity-level flags.
     */
    private static void buildEntityWaitUploadFileItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WaitUploadFileItem");
        entityBuilder.id(10, 7924286867280533203L).lastPropertyId(8, 1949999401444840505L);
        entityBuilder.property("rid", 6).id(1, 193062394913153541L).flags(1);
        entityBuilder.property("albumId", 9).id(2, 118602661216508326L);
        entityBuilder.property("file_path", 9).secondaryName("filePath").id(3, 5946273527443896940L);
        entityBuilder.property("file_md5", 9).secondaryName("fileMd5").id(4, 628289385675278845L);
        entityBuilder.property("file_size", 6).secondaryName("fileSize").id(5, 1228411892738165354L);
        entityBuilder.property("file_type", 9).secondaryName("fileType").id(6, 3979196199509177026L);
        entityBuilder.property("ff_usr_id", 9).secondaryName("usrId").id(7, 3614260660944538311L);
        entityBuilder.property("img_http_url", 9).secondaryName("imgHttpUrl").id(8, 1949999401444840505L);
        entityBuilder.entityDone();
    }

    /**
     * Declares entity 7 with 26 properties covering ids 1 to 26. Most names match
     * AwWidgetAttributeInfo, except that this entity has rid and _widgetId where that one has
     * attrId and _photoFrame. The ids differ too: bgColor is id 22 here rather than 3, and
     * _stickerList is id 21 rather than 24.
     */
    private static void buildEntityWidgetConfig(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WidgetConfig");
        entityBuilder.id(7, 8582527183693575284L).lastPropertyId(26, 6364113625142457825L);
        entityBuilder.property("rid", 6).id(1, 7658992162986554748L).flags(1);
        // _widgetId is this entity's only index, index 7, with the same flags(40) as _appWidgetId
        // in AwWidgetMappingInfo.
        entityBuilder.property("_widgetId", 5).secondaryName("widgetId").id(2, 8281248836559302623L)
                .flags(40).indexId(7, 1128901906049147154L);
        entityBuilder.property("_bgUrl", 9).secondaryName("bgUrl").id(3, 9022656457271308662L);
        entityBuilder.property("bgColor", 5).id(22, 3191329828356702974L);
        entityBuilder.property("_bgVague", 5).secondaryName("bgVague").id(4, 3222062400672854357L);
        entityBuilder.property("_bgLayerAlpha", 7).secondaryName("bgLayerAlpha").id(5, 1295222841447073755L);
        entityBuilder.property("_txtAlignment", 5).secondaryName("txtAlignment").id(6, 7581284937772451256L);
        entityBuilder.property("_txtTitleFlipState", 1).secondaryName("txtTitleFlipState").id(7, 3918776166592956448L);
        entityBuilder.property("_txtTitleTextSize", 7).secondaryName("txtTitleTextSize").id(8, 3897660156700923918L);
        entityBuilder.property("_txtTitleTransX", 7).secondaryName("txtTitleTransX").id(9, 747458655914913250L);
        entityBuilder.property("_txtTitleTransY", 7).secondaryName("txtTitleTransY").id(10, 4588073386225201007L);
        entityBuilder.property("_txtMasterFlipState", 1).secondaryName("txtMasterFlipState").id(11, 3568893778620853499L);
        entityBuilder.property("_txtMasterTextSize", 7).secondaryName("txtMasterTextSize").id(12, 3520169422932260574L);
        entityBuilder.property("_txtMasterTransX", 7).secondaryName("txtMasterTransX").id(13, 3236872430204681633L);
        entityBuilder.property("_txtMasterTransY", 7).secondaryName("txtMasterTransY").id(14, 2139737236484879618L);
        entityBuilder.property("_txtTargetFlipState", 1).secondaryName("txtTargetFlipState").id(15, 7539756694071057875L);
        entityBuilder.property("_txtTargetDayTextSize", 7).secondaryName("txtTargetDayTextSize").id(16, 7151604803996016741L);
        entityBuilder.property("_txtTargetDayTransX", 7).secondaryName("txtTargetDayTransX").id(17, 7223134325867264724L);
        entityBuilder.property("_txtTargetDayTransY", 7).secondaryName("txtTargetDayTransY").id(18, 1216590224881281811L);
        entityBuilder.property("_txtColor", 5).secondaryName("txtColor").id(19, 2313850165251089166L);
        entityBuilder.property("_txtColorAlpha", 5).secondaryName("txtColorAlpha").id(20, 4455546120129351454L);
        entityBuilder.property("_txtPaddingPro", 7).secondaryName("txtPaddingPro").id(23, 8377544530005691174L);
        entityBuilder.property("_txtSizeAlpha", 7).secondaryName("txtSizeSpeed").id(24, 8162169058612438233L);
        entityBuilder.property("_txtContent", 9).secondaryName("txtContent").id(25, 225727306261457881L);
        entityBuilder.property("_stickerList", 9).secondaryName("stickerList").id(21, 3532849814473340172L).flags(2);
        entityBuilder.property("_eventId", 9).secondaryName("eventId").id(26, 6364113625142457825L);
        entityBuilder.entityDone();
    }
    /**
     * Creates a {@link BoxStoreBuilder} for this model with all of its entities registered.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes go into the constructor first, and the entity() calls then register one
        // EntityInfo for each of the 22 entities, in the order getModel() declared them.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());

        // Each __INSTANCE registered here corresponds by name to an entity declared in getModel().
        // Adding an entity means extending both lists together, keeping the count and order equal.
        builder.entity(AwWidgetAttributeInfo_.__INSTANCE);
        builder.entity(AwWidgetConfig_.__INSTANCE);
        builder.entity(AwWidgetMappingInfo_.__INSTANCE);
        builder.entity(Bill_.__INSTANCE);
        builder.entity(BillCategory_.__INSTANCE);
        builder.entity(CalendarStyleItem_.__INSTANCE);
        builder.entity(CategoryUsedInfo_.__INSTANCE);
        builder.entity(DialogShowRecord_.__INSTANCE);
        builder.entity(EventBackgroundCache_.__INSTANCE);
        builder.entity(KcbCourse_.__INSTANCE);
        builder.entity(KcbCourseTable_.__INSTANCE);
        builder.entity(KcbCourseTimeInterval_.__INSTANCE);
        builder.entity(LvGeoFenceSendRecord_.__INSTANCE);
        builder.entity(LvGuardRevisedRecord_.__INSTANCE);
        builder.entity(LvTravelItem_.__INSTANCE);
        builder.entity(PraiseInfo_.__INSTANCE);
        builder.entity(RemarkInfo_.__INSTANCE);
        builder.entity(RemindCategory_.__INSTANCE);
        builder.entity(RemindEvent_.__INSTANCE);
        // StatRecord is the only entity whose EntityInfo class is not its own name with a trailing
        // underscore; it comes from the cn.yq.days.tj import.
        builder.entity(StatRecordEntityInfo.__INSTANCE);
        builder.entity(WaitUploadFileItem_.__INSTANCE);
        builder.entity(WidgetConfig_.__INSTANCE);
        // The builder is returned without building a store, so the caller adds its own settings
        // and then builds it. getModel() runs again on every call to builder().
        return builder;
    }
}
