/*
 * Data access for BillCategory rows in the ObjectBox box from DBHelper, shared through one
 * instance reached by get(). Unlike the widget DAOs it catches nothing, so ObjectBox exceptions
 * reach the caller. Categories are read all at once by priority, singly by box id, or by name plus
 * type.
 */
package cn.yq.days.db;

import cn.yq.days.model.BillCategory;
import cn.yq.days.model.BillCategory_;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * 账目分类
 */
public class BillCategoryDao {

    private BillCategoryDao() {
    }

    private Box<BillCategory> getBox() {
        return DBHelper.get().getBillCategoryBox();
    }

    private static class RecordDaoFactory {
        private static final BillCategoryDao instance = new BillCategoryDao();

        static BillCategoryDao getInstance() {
            return instance;
        }
    }

    public static BillCategoryDao get() {
        return RecordDaoFactory.getInstance();
    }

    //添加
    public boolean add(BillCategory informationBox) {
        if (informationBox == null) {
            return false;
        }
        long informationId = getBox().put(informationBox);
        return informationId > 0;
    }

    /**
     * Same put as add, but with no null check.
     */
    public boolean update(BillCategory informationBox) {
        long informationId = getBox().put(informationBox);
        return informationId > 0;
    }

    //删除
    public boolean remove(long informationBoxId) {
        return getBox().remove(informationBoxId);
    }

    public boolean remove(BillCategory billCategory) {
        return getBox().remove(billCategory);
    }

    //获取数量
    public long count() {
        return getBox().count();
    }


    //获取全部账目分类
    public List<BillCategory> getAll() {
        Box<BillCategory> box = getBox();
        QueryBuilder<BillCategory> queryBuilder = box.query();
        queryBuilder.orderDesc(BillCategory_.pri);

        Query<BillCategory> build = queryBuilder.build();
        List<BillCategory> list = build.find();

        return list;
    }

    /**
     * ObjectBox returns null when no row has this id.
     */
    public BillCategory get(long categoryId) {
        Box<BillCategory> box = getBox();
        BillCategory category = box.get(categoryId);
        return category;
    }

    /**
     * Matches the name ignoring case and the type exactly; findUnique returns null for no match
     * and throws if more than one row matches, and nothing here catches that.
     */
    public BillCategory getByName(String categoryName, int type) {
        Box<BillCategory> box = getBox();
        QueryBuilder<BillCategory> queryBuilder = box.query()
                .equal(BillCategory_.categoryName, categoryName, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .equal(BillCategory_.type, type);
        BillCategory informationBox = queryBuilder.build().findUnique();
        return informationBox;
    }
}
