/*
 * Holds analytics event identifiers as string constants, grouped by screen or feature into nested
 * static classes; nothing here runs, it only supplies values for other code to pass on. Every
 * group but TarotEvents pairs one namespace constant with a final nested Actions class. Most
 * action values are written as the namespace, an underscore and an action suffix, so the namespace
 * is also a prefix of its actions. Callers reach a key as AppEvents.Group.Actions.NAME, with no
 * instance, setup or call order needed. A few groups break the prefix pattern, and some namespaces
 * are prefixes of others, so grouping keys by string prefix alone is not reliable.
 */
package com.umeng.analytics.util.events;

/**
 * 友盟事件
 */
public final class AppEvents {

    /**
     * 友盟事件 TarotEvents
     */
    public static class TarotEvents {

        /**
         * 广告出现
         */
        public static final String TAROT_BANNER_VIEW = "321_tarot_banner_view";

        /**
         * 广告点击
         */
        public static final String TAROT_BANNER_CLICK = "321_tarot_banner_click";

        /**
         * 首页点击tarot
         */
        public static final String TAROT_HOMEPAGE_TAROT_CLICK = "321_tarot_homepage_tarot_click";

        /**
         * 点击立即测算
         */
        public static final String TAROT_READ_CLICK = "321_tarot_read_click";
    }

    /**
     * 友盟事件 AdPopupEvents
     */
    public static class AdPopupEvents {

        /**
         * 命名空间
         */
        public static final String AD_POP_UPS = "321_ad_pop-ups";

        /**
         * Keys for the ad pop-up group. The first three values extend the namespace
         * '321_ad_pop-ups' with '_view', '_click' and '_vip_click'. The three AD_ON_AD_* values
         * start with '321_ad_on_ad_' instead, so selecting this group by its namespace prefix does
         * not include them. Every field here is a compile-time constant, so javac copies the
         * literal into each class that reads it; a changed value only reaches callers after they
         * are recompiled.
         */
        public static final class Actions {

            /**
             * 广告弹窗出现
             */
            public static final String AD_POP_UPS_VIEW = "321_ad_pop-ups_view";

            /**
             * 广告弹窗点击
             */
            public static final String AD_POP_UPS_CLICK = "321_ad_pop-ups_click";

            /**
             * VIP广告弹窗页面点击数
             */
            public static final String AD_POP_UPS_VIP_CLICK = "321_ad_pop-ups_vip_click";

            /**
             * 开屏广告显示成功
             */
            public static final String AD_ON_AD_PRESENT = "321_ad_on_ad_present";

            /**
             * 开屏广告显示失败
             */
            public static final String AD_ON_AD_FAILED = "321_ad_on_ad_failed";

            /**
             * 开屏广告曝光成功
             */
            public static final String AD_ON_AD_EXPOSED = "321_ad_on_ad_exposed";
        }

    }

    //==================================================================================

    /**
     * 友盟事件 CreateEvents
     */
    public static class CreateEvents {

        /**
         * 命名空间
         */
        public static final String JZ_CREATE = "321_jz_create";

        /**
         * Two keys for the create page, each the namespace '321_jz_create' plus a suffix: '_view'
         * and '_btn_click'. Because they are constant expressions, they can be used as case labels
         * in a switch on a String or as annotation element values, which a non-final or computed
         * field could not.
         */
        public static final class Actions {

            /**
             * 创建页面出现：进入方式：从主页界面的删除事件进入
             */
            public static final String JZ_CREATE_VIEW = "321_jz_create_view";

            /**
             * 创建页面创建按钮的点击总次数
             */
            public static final String JZ_CREATE_BTN_CLICK = "321_jz_create_btn_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 GuideVipEvents
     */
    public static class GuideVipEvents {

        /**
         * 命名空间
         */
        public static final String GUIDEVIP = "321_guideVIP";

        /**
         * Keys for the guided VIP page. The namespace '321_guideVIP' mixes upper and lower case,
         * and every value keeps that spelling; for example, '321_guideVIP' + '_price_pay_suc'
         * gives GUIDEVIP_PRICE_PAY_SUC. Java strings compare case-sensitively, so
         * '321_guidevip_view' would not equal GUIDEVIP_VIEW. Price items have a view/click pair,
         * and payment has a success key and a failure key, so each outcome gets its own string.
         */
        public static final class Actions {

            /**
             * 被引导VIP页面总展现次数，进入方式：从开屏广告页面进入|从开屏页面进入|从添加界面的图片组件进入|从主页进入
             */
            public static final String GUIDEVIP_VIEW = "321_guideVIP_view";

            /**
             * 价格条目的总展现次数
             */
            public static final String GUIDEVIP_PRICE_VIEW = "321_guideVIP_price_view";

            /**
             * 价格条目的总点击次数
             */
            public static final String GUIDEVIP_PRICE_CLICK = "321_guideVIP_price_click";

            /**
             * 被引导VIP页面关闭按钮的总点击次数
             */
            public static final String GUIDEVIP_CLOSE_CLICK = "321_guideVIP_close_click";

            /**
             * 被引导VIP页面支付方式成功
             */
            public static final String GUIDEVIP_PRICE_PAY_SUC = "321_guideVIP_price_pay_suc";

            /**
             * 被引导VIP页面支付方式失败
             */
            public static final String GUIDEVIP_PRICE_PAY_FAIL = "321_guideVIP_price_pay_fail";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 UploadEvents
     */
    public static class UploadEvents {

        /**
         * 命名空间
         */
        public static final String UPLOAD = "321_upload";

        /**
         * Keys for the problem-upload page, each '321_upload' plus '_view', '_submit_click' or
         * '_email_click'. Opening this page from the home page has its own key in HomepageEvents,
         * '321_homepage_upload_click', which does not start with this namespace. A count of visits
         * under '321_upload' therefore does not include that entry tap.
         */
        public static final class Actions {

            /**
             * 问题上传页面出现
             */
            public static final String UPLOAD_VIEW = "321_upload_view";

            /**
             * 问题提交点击总次数
             */
            public static final String UPLOAD_SUBMIT_CLICK = "321_upload_submit_click";

            /**
             * 问题上传页面中的邮件点击总次数
             */
            public static final String UPLOAD_EMAIL_CLICK = "321_upload_email_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 HomepageEvents
     */
    public static class HomepageEvents {

        /**
         * 命名空间
         */
        public static final String HOMEPAGE = "321_homepage";

        /**
         * Keys for the homepage group '321_homepage'. That namespace begins with '321_home', the
         * HomeEvents namespace, so a filter on the bare prefix '321_home' matches these keys, the
         * HomeEvents keys and the HomePopupEvents keys. A filter on '321_home_' excludes this
         * group, because the character after 'home' here is 'p', not an underscore.
         */
        public static final class Actions {

            /**
             * 页面出现
             */
            public static final String HOMEPAGE_VIEW = "321_homepage_view";

            /**
             * 返回键的总点击次数
             */
            public static final String HOMEPAGE_BACK_CLICK = "321_homepage_back_click";

            /**
             * 问题上传页面的打开总次数
             */
            public static final String HOMEPAGE_UPLOAD_CLICK = "321_homepage_upload_click";

            /**
             * 个人页面的打开总次数
             */
            public static final String HOMEPAGE_PERSON_CLICK = "321_homepage_person_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 BatchAppIconEvents
     */
    public static class BatchAppIconEvents {

        /**
         * 命名空间
         */
        public static final String BATCH_APP_ICON = "321_batch_app-icon";

        /**
         * Keys for the batch app-icon page. The namespace '321_batch_app-icon' contains a hyphen,
         * and both values keep it: '321_batch_app-icon_view' and '321_batch_app-icon_back_click'.
         * Java identifiers cannot contain '-', so the constant names show an underscore where the
         * value has a hyphen. The FeaturedEvents 'app-icon' keys follow the same rule, so values
         * cannot be derived from constant names by lower-casing them.
         */
        public static final class Actions {

            /**
             * 将批量应用图标出现，进入方式：从桌面图标替换页面进入
             */
            public static final String BATCH_APP_ICON_VIEW = "321_batch_app-icon_view";

            /**
             * 返回键的总点击次数
             */
            public static final String BATCH_APP_ICON_BACK_CLICK = "321_batch_app-icon_back_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 WidgetImgEvents
     */
    public static class WidgetImgEvents {

        /**
         * 命名空间
         */
        public static final String WIDGET_IMG = "321_widget_img";

        /**
         * Keys for the desktop image widget and its connect screens. Values above the divider
         * comment and from WIDGET_IMG_ALL_PHOTOS_CLICK on start with '321_widget_img_'. The three
         * DESK_U_* values start with '321_desk_u_', so a filter on this namespace does not include
         * them. The WIDGET_IMG_CONNECT_* keys share the sub-prefix '321_widget_img_connect_': one
         * view, several clicks and a send-success key. Mixed-case segments such as 'all-photos'
         * and 'shareInvite' must be kept exactly.
         */
        public static final class Actions {

            /**
             * 牵手点击
             */
            public static final String WIDGET_IMG_BEFRIEND_CLICK = "321_widget_img_befriend_click";

            /**
             * 将桌面图片组件出现，进入方式：主页界面的添加事件页面中的图片组件模板中的桌面图片组件进入|从编辑图片界面的牵手名入口进入
             */
            public static final String WIDGET_IMG_VIEW = "321_widget_img_view";

            /**
             * 编辑图片界面中的返回键的点击总次数|返回键的总点击次数
             */
            public static final String WIDGET_IMG_BACK_CLICK = "321_widget_img_back_click";

            /**
             * 编辑图片界面中的拍照点击的总点击
             */
            public static final String WIDGET_IMG_PHOTOGRAPH_CLICK = "321_widget_img_photograph_click";

            /**
             * 小组件图片传给好友总点击次数
             */
            public static final String WIDGET_IMG_SEND_CLICK = "321_widget_img_send_click";

            /**
             * 小组件图片传给好友总成功次数
             */
            public static final String WIDGET_IMG_SEND_SUCCESS = "321_widget_img_send_success";

            /**
             * 编辑图片界面中的相册点击的总点击次数
             */
            public static final String WIDGET_IMG_ALBUM_CLICK = "321_widget_img_album_click";

            /**
             * 编辑图片界面中的取消点击的总点击总次数
             */
            public static final String WIDGET_IMG_CANCEL_CLICK = "321_widget_img_cancel_click";

            /**
             * 编辑图片界面中的方向点击的总点击总次数
             */
            public static final String WIDGET_IMG_DIRECTION_CLICK = "321_widget_img_direction_click";

            /**
             * 编辑图片界面中的下载点击的总点击总次数
             */
            public static final String WIDGET_IMG_DOWNLOAD_CLICK = "321_widget_img_download_click";

            /**
             * 课程表入口
             */
            public static final String WIDGET_IMG_COURSE_CLICK = "321_widget_img_course_click";

            // -------------------------------桌面有你相关的埋点----------------------------------------

            /**
             * 添加好友
             */
            public static final String DESK_U_CLICK_ADD_FRIEND = "321_desk_u_click_add_friend";

            /**
             * 添加好友成功
             */
            public static final String DESK_U_CLICK_ADD_SUC = "321_desk_u_click_add_suc";

            /**
             * 绑定桌面组件
             */
            public static final String DESK_U_BIND_DIALOG_SHOW = "321_desk_u_bind_dialog_show";

            /**
             * 入口批量图片
             */
            public static final String WIDGET_IMG_ALL_PHOTOS_CLICK = "321_widget_img_all-photos_click";

            /**
             * 入口想对他说的话
             */
            public static final String WIDGET_IMG_WORDS_CLICK = "321_widget_img_words_click";

            /**
             * 桌面牵手接口mould(进入弹出时使用)
             */
            public static final String WIDGET_IMG_MOULD_VIEW = "321_widget_img_mould_view";

            /**
             * 桌面牵手接口mould(双方已经牵手时点击使用)
             */
            public static final String WIDGET_IMG_MOULD_CLICK = "321_widget_img_mould_click";

            /**
             * 牵手界面
             */
            public static final String WIDGET_IMG_CONNECT_VIEW = "321_widget_img_connect_view";

            /**
             * 牵手界面点击状态
             */
            public static final String WIDGET_IMG_CONNECT_STATE_CLICK = "321_widget_img_connect_state_click";

            /**
             * 牵手界面点击地点
             */
            public static final String WIDGET_IMG_CONNECT_PLACE_CLICK = "321_widget_img_connect_place_click";

            /**
             * 牵手界面点击话单
             */
            public static final String WIDGET_IMG_CONNECT_WORDS_CLICK = "321_widget_img_connect_words_click";

            /**
             * 牵手界面点击发送
             */
            public static final String WIDGET_IMG_CONNECT_SEND_CLICK = "321_widget_img_connect_send_click";

            /**
             * 牵手界面点击重置
             */
            public static final String WIDGET_IMG_CONNECT_RESET_CLICK = "321_widget_img_connect_reset_click";

            /**
             * 牵手界面点击课程表
             */
            public static final String WIDGET_IMG_CONNECT_COURSE_CLICK = "321_widget_img_connect_course_click";

            /**
             * 牵手界面成功
             */
            public static final String WIDGET_IMG_CONNECT_SEND_SUCCESS = "321_widget_img_connect_send_success";

            /**
             * 分享邀请点击次数
             */
            public static final String WIDGET_IMG_SHAREINVITE_CLICK = "321_widget_img_shareInvite_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 WidgetEditEvents
     */
    public static class WidgetEditEvents {

        /**
         * 命名空间
         */
        public static final String WIDGET_EDIT = "321_widget_edit";

        /**
         * Keys for the image editing screen, each '321_widget_edit' plus a suffix. Several
         * WidgetImgEvents keys (back, photograph, album, cancel, direction, download) are also
         * documented as edit-image screen actions but use the '321_widget_img_' prefix. Events for
         * that screen are therefore spread over two namespaces, and a report on one prefix sees
         * only part of them.
         */
        public static final class Actions {

            /**
             * 将编辑图片界面出现，进入方式：从桌面图片组件页面的添加图片点击进入
             */
            public static final String WIDGET_EDIT_VIEW = "321_widget_edit_view";

            /**
             * 编辑图片界面中的返回键的点击总次数
             */
            public static final String WIDGET_EDIT_BACK_CLICK = "321_widget_edit_back_click";

            /**
             * 编辑图片界面中的预览点击的总点击次数
             */
            public static final String WIDGET_EDIT_PREVIEW_CLICK = "321_widget_edit_preview_click";

            /**
             * 编辑图片界面中的保存点击的总点击次数
             */
            public static final String WIDGET_EDIT_SAVE_CLICK = "321_widget_edit_save_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 ToolMatterEvents
     */
    public static class ToolMatterEvents {

        /**
         * 命名空间
         */
        public static final String TOOL_MATTER = "321_tool_matter";

        /**
         * Keys for the matter tool page under '321_tool_matter'. Every value follows namespace +
         * '_' + suffix, for example '321_tool_matter' + '_bg_click'. LIST_CLICK and QUADRANT_CLICK
         * are separate keys for the two layouts, so each layout choice is counted under its own
         * string rather than under a single toggle key.
         */
        public static final class Actions {

            /**
             * 将点滴事务界面页面出现，进入方式：从底部导航栏的事务模板进入
             */
            public static final String TOOL_MATTER_VIEW = "321_tool_matter_view";

            /**
             * 返回键的总点击次数
             */
            public static final String TOOL_MATTER_BACK_CLICK = "321_tool_matter_back_click";

            /**
             * 列表点击的总次数
             */
            public static final String TOOL_MATTER_LIST_CLICK = "321_tool_matter_list_click";

            /**
             * 四象限点击的总次数
             */
            public static final String TOOL_MATTER_QUADRANT_CLICK = "321_tool_matter_quadrant_click";

            /**
             * 添加点击的总点击次数
             */
            public static final String TOOL_MATTER_ADD_CLICK = "321_tool_matter_add_click";

            /**
             * 背景点击的总点击次数
             */
            public static final String TOOL_MATTER_BG_CLICK = "321_tool_matter_bg_click";

            /**
             * 设置点击的总点击次数
             */
            public static final String TOOL_MATTER_SET_CLICK = "321_tool_matter_set_click";

            /**
             * 分享点击的总点击次数
             */
            public static final String TOOL_MATTER_SHARE_CLICK = "321_tool_matter_share_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 RecycleEvents
     */
    public static class RecycleEvents {

        /**
         * 命名空间
         */
        public static final String RECYCLE = "321_recycle";

        /**
         * Keys for the recycle bin page: '321_recycle' plus '_view', '_back_click',
         * '_delete_click' or '_recovery_click'. Delete and recovery are separate keys, so their
         * counts can be read apart without any extra attribute.
         */
        public static final class Actions {

            /**
             * 将回收站页面出现，进入方式：从个人中心页面中点击回收站进入
             */
            public static final String RECYCLE_VIEW = "321_recycle_view";

            /**
             * 返回键的总点击次数
             */
            public static final String RECYCLE_BACK_CLICK = "321_recycle_back_click";

            /**
             * 回收站页面删除点击的总次数
             */
            public static final String RECYCLE_DELETE_CLICK = "321_recycle_delete_click";

            /**
             * 回收站页面恢复点击的总次数
             */
            public static final String RECYCLE_RECOVERY_CLICK = "321_recycle_recovery_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 LoversVipEvents
     */
    public static class LoversVipEvents {

        /**
         * 命名空间
         */
        public static final String LOVERS_VIP = "321_lovers_vip";

        /**
         * Keys for the lovers VIP payment page. The payment path has distinct keys for paying,
         * success, failure and order-creation failure, plus '_pay_succeed_source' for the result
         * of an order query. LOVERS_VIP_PAY and LOVERS_VIP_ORDER_CREATE_FAIL are each documented
         * for more than one situation, so one key can collect counts from several screens, and
         * this class gives no way to separate them. MembershipEvents reuses these suffixes under
         * '321_membership'.
         */
        public static final class Actions {

            /**
             * 将情人支付VIP页面出现，进入方式：从点滴情话的详情页进入
             */
            public static final String LOVERS_VIP_VIEW = "321_lovers_vip_view";

            /**
             * 点击返回的总点击次数
             */
            public static final String LOVERS_VIP_BACK_CLICK = "321_lovers_vip_back_click";

            /**
             * 价格条目的总停留次数
             */
            public static final String LOVERS_VIP_PRICE_ITEM_VIEW = "321_lovers_vip_price_item_view";

            /**
             * 价格条目的总点击次数
             */
            public static final String LOVERS_VIP_PRICE_ITEM_CLICK = "321_lovers_vip_price_item_click";

            /**
             * 情人支付VIP页面中的支付方式的点击总次数|情人支付VIP页面支付成功的点击总次数|被引导到点滴情话会员的解锁总次数
             */
            public static final String LOVERS_VIP_PAY = "321_lovers_vip_pay";

            /**
             * 情人支付VIP页面中的支付方式成功总次数
             */
            public static final String LOVERS_VIP_PAY_SUCCEED = "321_lovers_vip_pay_succeed";

            /**
             * 进行点滴话会员订单查询获取权益结果
             */
            public static final String LOVERS_VIP_PAY_SUCCEED_SOURCE = "321_lovers_vip_pay_succeed_source";

            /**
             * 情人支付VIP页面中的支付方式失败总次数
             */
            public static final String LOVERS_VIP_PAY_FAILED = "321_lovers_vip_pay_failed";

            /**
             * 情人支付VIP页面中的创建订单失败总次数|VIP页面中的创建订单失败总次数|消耗VIP页面中的创建订单失败总次数
             */
            public static final String LOVERS_VIP_ORDER_CREATE_FAIL = "321_lovers_vip_order_create_fail";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 LoversWishesEvents
     */
    public static class LoversWishesEvents {

        /**
         * 命名空间
         */
        public static final String LOVERS_WISHES = "321_lovers_wishes";

        /**
         * Keys for the wishes page '321_lovers_wishes'. The add keys (ADD_CLICK, then
         * ADD_SAVE_CLICK) cover creating an entry. The detail keys cover viewing one entry, with
         * finish and share. The edit keys cover changing an entry (EDIT_CLICK, then save or
         * delete). LoversTrifleEvents has each of these suffixes under '321_lovers_trifle', so the
         * two groups can be compared suffix by suffix.
         */
        public static final class Actions {

            /**
             * 将点滴愿望页面出现，进入方式：从表白进入表白列表的第二个tab进入
             */
            public static final String LOVERS_WISHES_VIEW = "321_lovers_wishes_view";

            /**
             * 点击返回的总点击次数
             */
            public static final String LOVERS_WISHES_BACK_CLICK = "321_lovers_wishes_back_click";

            /**
             * 物品的点击跳转次数
             */
            public static final String LOVERS_WISHES_ITEM_CLICK = "321_lovers_wishes_item_click";

            /**
             * 表白列表的各分类中的添加点击的总点击次数
             */
            public static final String LOVERS_WISHES_ADD_CLICK = "321_lovers_wishes_add_click";

            /**
             * 表白列表的各分类的添加中的完成点击的总点击次数
             */
            public static final String LOVERS_WISHES_ADD_SAVE_CLICK = "321_lovers_wishes_add_save_click";

            /**
             * 表白列表的各分类的详情页面出现
             */
            public static final String LOVERS_WISHES_DETAIL_VIEW = "321_lovers_wishes_detail_view";

            /**
             * 表白列表的各分类的详情中的已完成按钮点击的总点击次数
             */
            public static final String LOVERS_WISHES_DETAIL_FINISH_CLICK = "321_lovers_wishes_detail_finish_click";

            /**
             * 表白列表的各分类的详情中的分享按钮点击的总点击次数
             */
            public static final String LOVERS_WISHES_DETAIL_SHARE_CLICK = "321_lovers_wishes_detail_share_click";

            /**
             * 表白列表的各分类的详情中的编辑点击的总点击次数
             */
            public static final String LOVERS_WISHES_EDIT_CLICK = "321_lovers_wishes_edit_click";

            /**
             * 表白列表的各分类的编辑中保存按钮点击的总点击次数
             */
            public static final String LOVERS_WISHES_EDIT_SAVE_CLICK = "321_lovers_wishes_edit_save_click";

            /**
             * 表白列表的各分类的编辑中删除按钮点击的总点击次数
             */
            public static final String LOVERS_WISHES_EDIT_DELETE_CLICK = "321_lovers_wishes_edit_delete_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 LoversTrifleEvents
     */
    public static class LoversTrifleEvents {

        /**
         * 命名空间
         */
        public static final String LOVERS_TRIFLE = "321_lovers_trifle";

        /**
         * Keys for the trifle page. Beyond the add, detail and edit keys it shares with
         * LoversWishesEvents, it has a '_lottery_' set (view, go click, bottom click) and a
         * '_type_' set for sub-categories (add, edit, delete). It also has single keys for volume,
         * card, editType and edit_move. LOVERS_TRIFLE_EDITTYPE_CLICK keeps the camel-case
         * 'editType', so '321_lovers_trifle_edittype_click' would be a different string. Its value
         * differs from LOVERS_TRIFLE_EDIT_CLICK only in that segment.
         */
        public static final class Actions {

            /**
             * 将点滴情话页面出现
             */
            public static final String LOVERS_TRIFLE_VIEW = "321_lovers_trifle_view";

            /**
             * 点击返回的总点击次数
             */
            public static final String LOVERS_TRIFLE_BACK_CLICK = "321_lovers_trifle_back_click";

            /**
             * 列表条目的总滑动页面次数
             */
            public static final String LOVERS_TRIFLE_ITEM_VIEW = "321_lovers_trifle_item_view";

            /**
             * 点滴情话
             */
            public static final String LOVERS_TRIFLE_ITEM_CLICK = "321_lovers_trifle_item_click";

            /**
             * 点滴情话的各分类中添加按钮点击的总点击次数
             */
            public static final String LOVERS_TRIFLE_ADD_CLICK = "321_lovers_trifle_add_click";

            /**
             * 点滴情话的各分类中添加按钮更新保存的总点击次数
             */
            public static final String LOVERS_TRIFLE_ADD_SAVE_CLICK = "321_lovers_trifle_add_save_click";

            /**
             * 各分类的详情中页面
             */
            public static final String LOVERS_TRIFLE_DETAIL_VIEW = "321_lovers_trifle_detail_view";

            /**
             * 各分类的详情中已完成点击的总点击次数
             */
            public static final String LOVERS_TRIFLE_DETAIL_FINISH_CLICK = "321_lovers_trifle_detail_finish_click";

            /**
             * 各分类的详情中分享点击的总点击次数
             */
            public static final String LOVERS_TRIFLE_DETAIL_SHARE_CLICK = "321_lovers_trifle_detail_share_click";

            /**
             * 各分类的详情中编辑点击的总点击次数
             */
            public static final String LOVERS_TRIFLE_EDIT_CLICK = "321_lovers_trifle_edit_click";

            /**
             * 各分类的编辑中保存的总点击次数
             */
            public static final String LOVERS_TRIFLE_EDIT_SAVE_CLICK = "321_lovers_trifle_edit_save_click";

            /**
             * 各分类的编辑中已删除的总点击次数
             */
            public static final String LOVERS_TRIFLE_EDIT_DELETE_CLICK = "321_lovers_trifle_edit_delete_click";

            /**
             * 各分类的详情中语音点击的总点击次数
             */
            public static final String LOVERS_TRIFLE_VOLUME_CLICK = "321_lovers_trifle_volume_click";

            /**
             * 情话中的卡片点击总次数
             */
            public static final String LOVERS_TRIFLE_CARD_CLICK = "321_lovers_trifle_card_click";

            /**
             * 编辑小分类的点击次数
             */
            public static final String LOVERS_TRIFLE_EDITTYPE_CLICK = "321_lovers_trifle_editType_click";

            /**
             * 各分类小分类所有更改点击的总次数
             */
            public static final String LOVERS_TRIFLE_EDIT_MOVE_CLICK = "321_lovers_trifle_edit_move_click";

            /**
             * 点滴情话的首页趣味抽签页面的总展现
             */
            public static final String LOVERS_TRIFLE_LOTTERY_VIEW = "321_lovers_trifle_lottery_view";

            /**
             * 点滴情话的趣味抽签页面的去看看按钮的总点击次数
             */
            public static final String LOVERS_TRIFLE_LOTTERY_GO_CLICK = "321_lovers_trifle_lottery_go_click";

            /**
             * 点滴情话的趣味抽签页面的底部导航栏情话的总点击次数
             */
            public static final String LOVERS_TRIFLE_LOTTERY_BOTTOM_CLICK = "321_lovers_trifle_lottery_bottom_click";

            /**
             * 点滴情话各分类的小分类添加按钮的总点击次数
             */
            public static final String LOVERS_TRIFLE_TYPE_ADD_CLICK = "321_lovers_trifle_type_add_click";

            /**
             * 点滴情话各分类的小分类管理按钮的总点击次数
             */
            public static final String LOVERS_TRIFLE_TYPE_EDIT_CLICK = "321_lovers_trifle_type_edit_click";

            /**
             * 点滴情话各分类的小分类已删除的总点击次数
             */
            public static final String LOVERS_TRIFLE_TYPE_DELETE_CLICK = "321_lovers_trifle_type_delete_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 LoversAlbumDetailEvents
     */
    public static class LoversAlbumDetailEvents {

        /**
         * 命名空间
         */
        public static final String LOVERS_ALBUM_DETAIL = "321_lovers_album_detail";

        /**
         * Keys for the album detail page, each '321_lovers_album_detail' plus a suffix. That
         * namespace starts with '321_lovers_album_', so a key such as
         * '321_lovers_album_detail_view' also matches the LoversAlbumEvents prefix. To count only
         * the album list page, exclude the '_detail_' segment or match whole values.
         */
        public static final class Actions {

            /**
             * 将纪念相册详情页面出现，进入方式：从纪念相册页面的纪念相册进入
             */
            public static final String LOVERS_ALBUM_DETAIL_VIEW = "321_lovers_album_detail_view";

            /**
             * 回退点击的总次数
             */
            public static final String LOVERS_ALBUM_DETAIL_BACK_CLICK = "321_lovers_album_detail_back_click";

            /**
             * 纪念相册详情页面的编辑点击总次数
             */
            public static final String LOVERS_ALBUM_DETAIL_EDIT_CLICK = "321_lovers_album_detail_edit_click";

            /**
             * 纪念相册详情页的编辑点击保存的总点击次数
             */
            public static final String LOVERS_ALBUM_DETAIL_EDIT_SAVE_CLICK = "321_lovers_album_detail_edit_save_click";

            /**
             * 纪念相册详情页的编辑点击删除的总点击次数
             */
            public static final String LOVERS_ALBUM_DETAIL_EDIT_DELETE_CLICK = "321_lovers_album_detail_edit_delete_click";

            /**
             * 纪念相册详情页的管理点击的总点击次数
             */
            public static final String LOVERS_ALBUM_DETAIL_MANAGE_CLICK = "321_lovers_album_detail_manage_click";

            /**
             * 纪念相册详情页面的上传点击总次数
             */
            public static final String LOVERS_ALBUM_DETAIL_UPLOAD_CLICK = "321_lovers_album_detail_upload_click";

        }
    }

    //==================================================================================

    /**
     * 友盟事件 LoversAlbumEvents
     */
    public static class LoversAlbumEvents {

        /**
         * 命名空间
         */
        public static final String LOVERS_ALBUM = "321_lovers_album";

        /**
         * Keys for the album list page, each '321_lovers_album' plus a suffix.
         * LOVERS_ALBUM_ADD_CLICK and LOVERS_ALBUM_ADD_CONFIRM_CLICK share the '_add_' segment, so
         * '321_lovers_album_add_' as a prefix matches both. LOVERS_ALBUM_ITEM_CLICK is documented
         * for two kinds of collection tap, and the single key does not tell them apart. This
         * namespace is also a prefix of every LoversAlbumDetailEvents key.
         */
        public static final class Actions {

            /**
             * 将纪念相册页面出现，进入方式：从主页进入
             */
            public static final String LOVERS_ALBUM_VIEW = "321_lovers_album_view";

            /**
             * 回退按键的总点击次数
             */
            public static final String LOVERS_ALBUM_BACK_CLICK = "321_lovers_album_back_click";

            /**
             * 纪念相册的合集点击总次数|纪念相册的属于某界面的合集点击总次数
             */
            public static final String LOVERS_ALBUM_ITEM_CLICK = "321_lovers_album_item_click";

            /**
             * 纪念相册的标语点击的总次数
             */
            public static final String LOVERS_ALBUM_BANNER_CLICK = "321_lovers_album_banner_click";

            /**
             * 纪念相册页面的右上角添加点击的总次数
             */
            public static final String LOVERS_ALBUM_ADD_CLICK = "321_lovers_album_add_click";

            /**
             * 纪念相册添加页面的确定点击的总次数
             */
            public static final String LOVERS_ALBUM_ADD_CONFIRM_CLICK = "321_lovers_album_add_confirm_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 FeaturedEvents
     */
    public static class FeaturedEvents {

        /**
         * 命名空间
         */
        public static final String FEATURED = "321_Featured";

        /**
         * Keys for the featured page. The namespace is '321_Featured' with a capital F, and each
         * value keeps it, as in '321_Featured_widget_item_view'. Item keys come in view/click
         * pairs for each content kind: recommend, widget, app-icon and img. The Javadoc ties some
         * views to a time threshold or to filtering out swipes. These constants are only names, so
         * any such filtering lies with the code that reports the event. 'myWidget' and
         * 'myApp-icon' keep their mixed case.
         */
        public static final class Actions {

            /**
             * 将精选页面出现/进入APP
             */
            public static final String FEATURED_VIEW = "321_Featured_view";

            /**
             * 推荐组件x秒曝光以上
             */
            public static final String FEATURED_RECOMMEND_ITEM_VIEW = "321_Featured_recommend_item_view";

            /**
             * 推荐组件曝光，过滤掉x秒曝光以下的曝光
             */
            public static final String FEATURED_RECOMMEND_ITEM_CLICK = "321_Featured_recommend_item_click";

            /**
             * 小部件所有曝光次数=每个小组件曝光次数的和
             */
            public static final String FEATURED_WIDGET_ITEM_VIEW = "321_Featured_widget_item_view";

            /**
             * 精选界面小组件的点击总次数=每个小组件点击的次数之和
             */
            public static final String FEATURED_WIDGET_ITEM_CLICK = "321_Featured_widget_item_click";

            /**
             * 推荐应用所有曝光次数=每个应用icon曝光次数的和
             */
            public static final String FEATURED_APP_ICON_ITEM_VIEW = "321_Featured_app-icon_item_view";

            /**
             * 精选界面的推荐应用的点击次数总和
             */
            public static final String FEATURED_APP_ICON_ITEM_CLICK = "321_Featured_app-icon_item_click";

            /**
             * 推荐图片所有曝光次数=每个图片曝光次数的和
             */
            public static final String FEATURED_IMG_ITEM_VIEW = "321_Featured_img_item_view";

            /**
             * 精选界面的推荐图片的点击总次数
             */
            public static final String FEATURED_IMG_ITEM_CLICK = "321_Featured_img_item_click";

            /**
             * 卡片曝光
             */
            public static final String FEATURED_CARD_VIEW = "321_Featured_card_view";

            /**
             * 精选界面更多的点击的总点击次数
             */
            public static final String FEATURED_CARD_MORE_CLICK = "321_Featured_card_more_click";

            /**
             * 精选界面我的小部件点击的总次数
             */
            public static final String FEATURED_MYWIDGET_CLICK = "321_Featured_myWidget_click";

            /**
             * 精选界面的我的应用icon条目点击总次数
             */
            public static final String FEATURED_MYAPP_ICON_ITEM_CLICK = "321_Featured_myApp-icon_item_click";

            /**
             * 搜索按钮所有点击次数
             */
            public static final String FEATURED_SEARCH_CLICK = "321_Featured_search_click";

            /**
             * 有效banner曝光，过滤滑动
             */
            public static final String FEATURED_BANNER_VIEW = "321_Featured_banner_view";

            /**
             * banner点击次数
             */
            public static final String FEATURED_BANNER_CLICK = "321_Featured_banner_click";

            /**
             * 精选界面个人入口的点击次数
             */
            public static final String FEATURED_PERSONAL_CLICK = "321_Featured_personal_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 ToolsEvents
     */
    public static class ToolsEvents {

        /**
         * 命名空间
         */
        public static final String TOOLS = "321_tools";

        /**
         * Keys for the tools page '321_tools': one view key and four click keys for the widget,
         * appicon, splash and password entries. The app icon value is '321_tools_appicon_click',
         * with no hyphen, while BatchAppIconEvents and FeaturedEvents write 'app-icon'. A search
         * for one spelling therefore misses the other.
         */
        public static final class Actions {

            /**
             * 将工具界面出现：从底部导航栏的工具模板进入
             */
            public static final String TOOLS_VIEW = "321_tools_view";

            /**
             * 新功能引导的小挂件的总点击次数
             */
            public static final String TOOLS_WIDGET_CLICK = "321_tools_widget_click";

            /**
             * 新功能引导的图标的总点击次数
             */
            public static final String TOOLS_APPICON_CLICK = "321_tools_appicon_click";

            /**
             * 新功能引导的动效的总点击次数
             */
            public static final String TOOLS_SPLASH_CLICK = "321_tools_splash_click";

            /**
             * 新功能引导的隐藏的总点击次数
             */
            public static final String TOOLS_PASSWORD_CLICK = "321_tools_password_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 PricePopupEvents
     */
    public static class PricePopupEvents {

        /**
         * 命名空间
         */
        public static final String PRICE_POP_UPS = "321_price_pop-ups";

        /**
         * Keys for the price upgrade pop-up: '321_price_pop-ups' plus '_view' or '_click'. The
         * Javadoc separates an a price from a b price on display, but there is a single view key,
         * so that distinction is not carried by the key string itself.
         */
        public static final class Actions {

            /**
             * 价格升级弹窗现象，该弹框仅针对valentine相关的4个界面执行（如果未用此次性卡则记为出现a价格，否则记为出现b价格）
             */
            public static final String PRICE_POP_UPS_VIEW = "321_price_pop-ups_view";

            /**
             * 点击总次数
             */
            public static final String PRICE_POP_UPS_CLICK = "321_price_pop-ups_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 CancelOrderPopupEvents
     */
    public static class CancelOrderPopupEvents {

        /**
         * 命名空间
         */
        public static final String CANCELORDER_POP_UPS = "321_cancelOrder_pop-ups";

        /**
         * Keys for the cancel-order pop-up: '321_cancelOrder_pop-ups' plus '_view' or '_click'.
         * The camel-case 'cancelOrder' and the hyphen in 'pop-ups' are part of the key. The ad,
         * price, widget, membership and home pop-up namespaces all use the same '_pop-ups'
         * spelling, so '_pop-ups_' finds the pop-up keys of every group.
         */
        public static final class Actions {

            /**
             * 取消订单弹窗弹框出现
             */
            public static final String CANCELORDER_POP_UPS_VIEW = "321_cancelOrder_pop-ups_view";

            /**
             * 弹窗点击的总点击次数
             */
            public static final String CANCELORDER_POP_UPS_CLICK = "321_cancelOrder_pop-ups_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 StartUpEvents
     */
    public static class StartUpEvents {

        /**
         * 命名空间
         */
        public static final String START_UP = "321_start-up";

        /**
         * Keys for the start-up editor under '321_start-up'. The hyphenated namespace is distinct
         * from '321_splash' and '321_launch', which belong to other groups. IMG_ITEM_VIEW and
         * IMG_ITEM_CLICK form a pair: one counts items scrolled past, the other counts items
         * selected. NotesEditEvents and NotesAddEvents use the same view/click pairing for their
         * backdrop items.
         */
        public static final class Actions {

            /**
             * 将开屏页面出现，进入方式：从开屏图片组件页面进入
             */
            public static final String START_UP_VIEW = "321_start-up_view";

            /**
             * 返回点击的总点击次数
             */
            public static final String START_UP_BACK_CLICK = "321_start-up_back_click";

            /**
             * 完成点击的总点击次数
             */
            public static final String START_UP_SAVE_CLICK = "321_start-up_save_click";

            /**
             * 开屏页面中的关联事件或事表的点击总次数
             */
            public static final String START_UP_TYPE_CLICK = "321_start-up_type_click";

            /**
             * 开屏页面的信息点击总次数
             */
            public static final String START_UP_INFO_CLICK = "321_start-up_info_click";

            /**
             * 开屏图片组件的背景图片Item条目总滑动次数
             */
            public static final String START_UP_IMG_ITEM_VIEW = "321_start-up_img_item_view";

            /**
             * 开屏图片组件的背景图片Item条目总点击选中次数
             */
            public static final String START_UP_IMG_ITEM_CLICK = "321_start-up_img_item_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 WidgetPopupEvents
     */
    public static class WidgetPopupEvents {

        /**
         * 命名空间
         */
        public static final String WIDGET_POP_UPS = "321_widget_pop-ups";

        /**
         * Keys for the widget pop-up: '321_widget_pop-ups_view' and '321_widget_pop-ups_click'.
         * This namespace shares '321_widget_' with '321_widget_img' and '321_widget_edit', so a
         * filter on that shorter prefix mixes the pop-up with both widget screens.
         */
        public static final class Actions {

            /**
             * 小组件弹窗弹框出现
             */
            public static final String WIDGET_POP_UPS_VIEW = "321_widget_pop-ups_view";

            /**
             * 弹窗点击的总点击次数
             */
            public static final String WIDGET_POP_UPS_CLICK = "321_widget_pop-ups_click";

        }
    }

    //==================================================================================

    /**
     * 友盟事件 MembershipPopupEvents
     */
    public static class MembershipPopupEvents {

        /**
         * 命名空间
         */
        public static final String MEMBERSHIP_POP_UPS = "321_membership_pop-ups";

        /**
         * Keys for the membership pop-up that leads to the lovers VIP page. Its namespace
         * '321_membership_pop-ups' begins with the MembershipEvents namespace '321_membership', so
         * these values also match that prefix. The MembershipEvents back pop-up keys start
         * '321_membership_back_pop-ups_', a different string. MEMBERSHIP_POP_UPS_CLICK is
         * documented for two taps, which share the one key.
         */
        public static final class Actions {

            /**
             * 被引导到情人支付VIP页面的界面弹框出现
             */
            public static final String MEMBERSHIP_POP_UPS_VIEW = "321_membership_pop-ups_view";

            /**
             * 被引导到情人支付VIP页面的界面弹框弹窗点击的总点击次数|被引导到情人支付VIP页面的界面弹框弹窗开通点击的总点击次数
             */
            public static final String MEMBERSHIP_POP_UPS_CLICK = "321_membership_pop-ups_click";

            /**
             * 被引导到情人支付VIP页面的界面弹框弹窗领取点击的总点击次数
             */
            public static final String MEMBERSHIP_POP_UPS_RECEIVE_CLICK = "321_membership_pop-ups_receive_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 NotesDetailEvents
     */
    public static class NotesDetailEvents {

        /**
         * 命名空间
         */
        public static final String NOTES_DETAIL = "321_notes_detail";

        /**
         * Keys for the note detail page under '321_notes_detail': view, back and edit. The editing
         * screen has its own keys in NotesEditEvents under '321_notes_edit_'. This namespace, like
         * the edit and add namespaces, starts with '321_notes', the NotesEvents namespace.
         */
        public static final class Actions {

            /**
             * 将心情便签详情页面出现，进入方式：从主界面心情便签模板进入
             */
            public static final String NOTES_DETAIL_VIEW = "321_notes_detail_view";

            /**
             * 回退按键的总点击次数
             */
            public static final String NOTES_DETAIL_BACK_CLICK = "321_notes_detail_back_click";

            /**
             * 心情便签详情页面的编辑点击总次数
             */
            public static final String NOTES_DETAIL_EDIT_CLICK = "321_notes_detail_edit_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 NotesEditEvents
     */
    public static class NotesEditEvents {

        /**
         * 命名空间
         */
        public static final String NOTES_EDIT = "321_notes_edit";

        /**
         * Keys for the note editing screen. Most values are '321_notes_edit' plus a suffix. The
         * three delete keys are written without the leading '321_'; for example,
         * NOTES_EDIT_DELETE_CLICK is 'notes_edit_delete_click'. They therefore match neither this
         * namespace as a prefix nor a '321_' filter. Apart from delete (edit only) and time (add
         * only), the suffixes match NotesAddEvents one for one: mood, weather, image, backdrop
         * view/click, words bottomColor and color, save and save bottom.
         */
        public static final class Actions {

            /**
             * 将心情便签编辑页面出现，进入方式：从心情便签模板的放大镜页面编辑进入
             */
            public static final String NOTES_EDIT_VIEW = "321_notes_edit_view";

            /**
             * 返回点击的总点击次数
             */
            public static final String NOTES_EDIT_BACK_CLICK = "321_notes_edit_back_click";

            /**
             * 各分类中的添加中的心情点击总次数
             */
            public static final String NOTES_EDIT_MOOD_CLICK = "321_notes_edit_mood_click";

            /**
             * 各分类中的添加中的天气点击总次数
             */
            public static final String NOTES_EDIT_WEATHER_CLICK = "321_notes_edit_weather_click";

            /**
             * 各分类中的添加中的图片点击总次数
             */
            public static final String NOTES_EDIT_IMAGE_CLICK = "321_notes_edit_image_click";

            /**
             * 小部件便签背景图片Item条目总滑动次数
             */
            public static final String NOTES_EDIT_BACKDROP_ITEM_VIEW = "321_notes_edit_backdrop_item_view";

            /**
             * 小部件便签背景图片Item条目总点击选中次数
             */
            public static final String NOTES_EDIT_BACKDROP_ITEM_CLICK = "321_notes_edit_backdrop_item_click";

            /**
             * 小部件便签文字底色Item条目总点击选中次数
             */
            public static final String NOTES_EDIT_WORDS_BOTTOMCOLOR_CLICK = "321_notes_edit_words_bottomColor_click";

            /**
             * 小部件便签文字颜色Item条目总点击选中次数
             */
            public static final String NOTES_EDIT_WORDS_COLOR_CLICK = "321_notes_edit_words_color_click";

            /**
             * 编辑中的保存點击的总点击次数
             */
            public static final String NOTES_EDIT_SAVE_CLICK = "321_notes_edit_save_click";

            /**
             * 编辑中的底部保存点击总次数
             */
            public static final String NOTES_EDIT_SAVE_BOTTOM_CLICK = "321_notes_edit_save_bottom_click";

            /**
             * 编辑中的删除点击的总点击次数
             */
            public static final String NOTES_EDIT_DELETE_CLICK = "notes_edit_delete_click";

            /**
             * 编辑删除确定的总点击次数
             */
            public static final String NOTES_EDIT_DELETE_CONFIRM_CLICK = "notes_edit_delete_confirm_click";

            /**
             * 编辑删除取消的总点击次数
             */
            public static final String NOTES_EDIT_DELETE_CANCEL_CLICK = "notes_edit_delete_cancel_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 NotesAddEvents
     */
    public static class NotesAddEvents {

        /**
         * 命名空间
         */
        public static final String NOTES_ADD = "321_notes_add";

        /**
         * Keys for adding a note, each '321_notes_add' plus a suffix. NOTES_ADD_TIME_CLICK has no
         * counterpart in NotesEditEvents. NotesEvents.Actions.NOTES_ADD_CLICK
         * ('321_notes_add_click') and NOTES_ADD_BLANK_CLICK ('321_notes_add_blank_click') also
         * begin with '321_notes_add_' even though they belong to NotesEvents. Prefix matching
         * therefore cannot tell those two apart from this group's keys.
         */
        public static final class Actions {

            /**
             * 将心情便签添加页面出现，进入方式：从心情便签页面中的笔点击添加进入，暂定主页进入点击所创建关注对象模板再点击添加进入|从主页创建关注对象的添加界面的心情便签组件启动
             */
            public static final String NOTES_ADD_VIEW = "321_notes_add_view";

            /**
             * 返回点击的总点击次数
             */
            public static final String NOTES_ADD_BACK_CLICK = "321_notes_add_back_click";

            /**
             * 各分类中的添加中的心情点击总次数
             */
            public static final String NOTES_ADD_MOOD_CLICK = "321_notes_add_mood_click";

            /**
             * 各分类中的添加中的天气点击总次数
             */
            public static final String NOTES_ADD_WEATHER_CLICK = "321_notes_add_weather_click";

            /**
             * 各分类中的添加中的图片点击总次数
             */
            public static final String NOTES_ADD_IMAGE_CLICK = "321_notes_add_image_click";

            /**
             * 小部件便签背景图片Item条目总滑动次数
             */
            public static final String NOTES_ADD_BACKDROP_ITEM_VIEW = "321_notes_add_backdrop_item_view";

            /**
             * 小部件便签背景图片Item条目总点击选中次数
             */
            public static final String NOTES_ADD_BACKDROP_ITEM_CLICK = "321_notes_add_backdrop_item_click";

            /**
             * 小部件便签文字底色Item条目总点击选中次数
             */
            public static final String NOTES_ADD_WORDS_BOTTOMCOLOR_CLICK = "321_notes_add_words_bottomColor_click";

            /**
             * 小部件便签文字颜色Item条目总点击选中次数
             */
            public static final String NOTES_ADD_WORDS_COLOR_CLICK = "321_notes_add_words_color_click";

            /**
             * 添加中的保存点击的总点击次数
             */
            public static final String NOTES_ADD_SAVE_CLICK = "321_notes_add_save_click";

            /**
             * 添加中的底部保存点击总次数
             */
            public static final String NOTES_ADD_SAVE_BOTTOM_CLICK = "321_notes_add_save_bottom_click";

            /**
             * 添加中的时间点击总次数
             */
            public static final String NOTES_ADD_TIME_CLICK = "321_notes_add_time_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 NotesEvents
     */
    public static class NotesEvents {

        /**
         * 命名空间
         */
        public static final String NOTES = "321_notes";

        /**
         * Keys for the notes list page under '321_notes'. The detail, edit and add namespaces all
         * start with '321_notes_', so the prefix alone cannot isolate this page. NOTES_ADD_CLICK
         * counts the add control and NOTES_ADD_BLANK_CLICK counts taps on empty space, and both
         * values overlap the NotesAddEvents prefix. NOTES_NOTESID_CLICK keeps the camel-case
         * 'notesID' in its value.
         */
        public static final class Actions {

            /**
             * 将心情便签页面出现，进入方式：从主界面心情便签模板进入
             */
            public static final String NOTES_VIEW = "321_notes_view";

            /**
             * 返回点击的总点击次数
             */
            public static final String NOTES_BACK_CLICK = "321_notes_back_click";

            /**
             * 各分类的添加点击的总点击次数
             */
            public static final String NOTES_ADD_CLICK = "321_notes_add_click";

            /**
             * 各分类的排序点击的总点击次数
             */
            public static final String NOTES_SORT_CLICK = "321_notes_sort_click";

            /**
             * 各分类的中心情便签各条目的点击总次数
             */
            public static final String NOTES_NOTESID_CLICK = "321_notes_notesID_click";

            /**
             * 页面空白点击的总点击次数（有心情便签页面中，银幕点击的坐标无心情便签文字则标注为“空白”）
             */
            public static final String NOTES_ADD_BLANK_CLICK = "321_notes_add_blank_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 MembershipEvents
     */
    public static class MembershipEvents {

        /**
         * 命名空间
         */
        public static final String MEMBERSHIP = "321_membership";

        /**
         * Keys for the membership purchase page. Payment has separate keys for paying, confirming,
         * success, failure, failure reason and order-creation failure. View, pay and pay success
         * each also have a '_source' and a '_data' variant. The Javadoc says the '_data' keys must
         * carry an ID, which a string constant cannot enforce. The back pop-up has view, pay and
         * cancel keys under '321_membership_back_pop-ups_'.
         */
        public static final class Actions {

            /**
             * 将会员开通页面出现，进入方式：主页主动进入|从开屏广告页面进入|从桌面图片的图标进入|从好友头像列表进入|从图片组件详情界面进入|从桌面有你会员引导页面进入|从点滴情份换图片也页面进入|从想对TA说的页面会员引导进入|从主页会员引导
             */
            public static final String MEMBERSHIP_VIEW = "321_membership_view";

            /**
             * 返回点击的总点击次数
             */
            public static final String MEMBERSHIP_BACK_CLICK = "321_membership_back_click";

            /**
             * 会员开通支付点击的总点击次数|会员开通页面支付成功的点击总次数|被引导到会员开通页面的总解锁次数|会员开通页面的总解锁次数
             */
            public static final String MEMBERSHIP_PAY = "321_membership_pay";

            /**
             * 会员开通页面中确认支付的总点击次数
             */
            public static final String MEMBERSHIP_PAY_CONFIRM = "321_membership_pay_confirm";

            /**
             * 会员开通页面中支付成功的总次数
             */
            public static final String MEMBERSHIP_PAY_SUCCEED = "321_membership_pay_succeed";

            /**
             * 会员开通页面中支付失败的总次数
             */
            public static final String MEMBERSHIP_PAY_FAILED = "321_membership_pay_failed";

            /**
             * 会员开通页面创建订单失败的总次数
             */
            public static final String MEMBERSHIP_ORDER_CREATE_FAIL = "321_membership_order_create_fail";

            /**
             * 价格条目的总停留次数
             */
            public static final String MEMBERSHIP_PRICE_ITEM_VIEW = "321_membership_price_item_view";

            /**
             * 价格条目的总点击次数
             */
            public static final String MEMBERSHIP_PRICE_ITEM_CLICK = "321_membership_price_item_click";

            /**
             * 会员开通页面中的喇叭的曝光次数
             */
            public static final String MEMBERSHIP_HORN_VIEW = "321_membership_horn_view";

            /**
             * 点滴情份的会员开通的页面中进入会员的来源总次数
             */
            public static final String MEMBERSHIP_VIEW_SOURCE = "321_membership_view_source";

            /**
             * 会员开通页面中支付会员的来源总次数
             */
            public static final String MEMBERSHIP_PAY_SOURCE = "321_membership_pay_source";

            /**
             * 会员开通页面支付来源的点击总次数
             */
            public static final String MEMBERSHIP_PAY_SUCCEED_SOURCE = "321_membership_pay_succeed_source";

            /**
             * 点滴情份会员开通退出时引导页面弹窗出现|退出点滴情份会员开通时，引导弹框弹出
             */
            public static final String MEMBERSHIP_BACK_POP_UPS_VIEW = "321_membership_back_pop-ups_view";

            /**
             * 点滴情份会员开通退出时引导弹窗页面点击总次数
             */
            public static final String MEMBERSHIP_BACK_POP_UPS_PAY_CLICK = "321_membership_back_pop-ups_pay_click";

            /**
             * 点滴情份会员开通退出时引导弹窗页面的取消点击总次数
             */
            public static final String MEMBERSHIP_BACK_POP_UPS_CANCEL_CLICK = "321_membership_back_pop-ups_cancel_click";

            /**
             * 点滴情话开通页面中支付失败的原因
             */
            public static final String MEMBERSHIP_PAY_FAIL_REASON = "321_membership_pay_fail_reason";

            /**
             * 点滴情话开通页面中点滴情话被查看的数据:此查看数必须带ID
             */
            public static final String MEMBERSHIP_VIEW_DATA = "321_membership_view_data";

            /**
             * 点滴情话开通页面中点滴情话被付款开通的数据:此查看数必须带ID
             */
            public static final String MEMBERSHIP_PAY_DATA = "321_membership_pay_data";

            /**
             * 点滴情话开通页面中点滴情话成功开通的数据:此查看数必须带ID
             */
            public static final String MEMBERSHIP_PAY_SUCCEED_DATA = "321_membership_pay_succeed_data";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 DesktopIconEvents
     */
    public static class DesktopIconEvents {

        /**
         * 命名空间
         */
        public static final String DESKTOP_ICON = "321_desktop_icon";

        /**
         * Keys for the desktop icon page under '321_desktop_icon'. Constant names and values both
         * use the segment 'replase', so searches need that exact spelling. The SHORTCUT_* keys add
         * a '_shortcut_' segment for the shortcut entries: replase, vip, iconLibrary and album.
         * The replacement view key and the VIP button view key come with a documented visibility
         * rule that these strings do not encode.
         */
        public static final class Actions {

            /**
             * 桌面图标页面出现
             */
            public static final String DESKTOP_ICON_VIEW = "321_desktop_icon_view";

            /**
             * 复返键的总点击次数
             */
            public static final String DESKTOP_ICON_BACK_CLICK = "321_desktop_icon_back_click";

            /**
             * 应用图标替换点击的总次数|应用图标替换点击的总点击次数
             */
            public static final String DESKTOP_ICON_REPLASE_CLICK = "321_desktop_icon_replase_click";

            /**
             * 情人VIP支付开通入口
             */
            public static final String DESKTOP_ICON_VIP_OPENING_CLICK = "321_desktop_icon_vip_opening_click";

            /**
             * 情人VIP的桌面替换,黑色模块出现面积在50%以上2秒
             */
            public static final String DESKTOP_ICON_REPLASE_VIEW = "321_desktop_icon_replase_view";

            /**
             * 情人VIP的支付开通按钮的出现：
             */
            public static final String DESKTOP_ICON_VIP_OPENING_VIEW = "321_desktop_icon_vip_opening_view";

            /**
             *  桌面替换的一堆类型的快捷方式曝光
             */
            public static final String DESKTOP_ICON_SHORTCUT_REPLASE_VIEW = "321_desktop_icon_shortcut_replase_view";

            /**
             * 桌面替换的一堆类型的快捷方式点击
             */
            public static final String DESKTOP_ICON_SHORTCUT_REPLASE_CLICK = "321_desktop_icon_shortcut_replase_click";

            /**
             * 桌面替换的会员图标曝光
             */
            public static final String DESKTOP_ICON_SHORTCUT_VIP_VIEW = "321_desktop_icon_shortcut_vip_view";

            /**
             * 桌面替换的会员图标点击
             */
            public static final String DESKTOP_ICON_SHORTCUT_VIP_CLICK = "321_desktop_icon_shortcut_vip_click";

            /**
             * 桌面替换的图标库图标点击
             */
            public static final String DESKTOP_ICON_SHORTCUT_ICONLIBRARY_CLICK = "321_desktop_icon_shortcut_iconLibrary_click";

            /**
             * 桌面替换的相册图标点击
             */
            public static final String DESKTOP_ICON_SHORTCUT_ALBUM_CLICK = "321_desktop_icon_shortcut_album_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 PasswordEvents
     */
    public static class PasswordEvents {

        /**
         * 命名空间
         */
        public static final String PASSWORD = "321_password";

        /**
         * Keys for the password vault page. PASSWORD_RESET_CLICK and PASSWORD_RESET_CLICK_V2
         * differ only by the '_v2' suffix and are separate keys, so counts under one are not
         * merged with the other. PASSWORD_SET_STATE is documented as a setting state rather than a
         * tap. The namespace '321_password' is a prefix of '321_password_launch', so
         * PasswordLaunchEvents keys match it too.
         */
        public static final class Actions {

            /**
             * 将密码保险柜页面出现：从底部导航栏的创建事件模板进入
             */
            public static final String PASSWORD_VIEW = "321_password_view";

            /**
             * 密码保险柜页面中的事表王的返回点击总次数
             */
            public static final String PASSWORD_BACK_CLICK = "321_password_back_click";

            /**
             * 密码保险柜页面密码设置状态|进入方式：从底部导航栏的创建事件模板进入
             */
            public static final String PASSWORD_SET_STATE = "321_password_set_state";

            /**
             * 权限设置点击详情
             */
            public static final String PASSWORD_RESET_CLICK = "321_password_reset_click";

            /**
             * 权限设置点击详情 (v2)
             */
            public static final String PASSWORD_RESET_CLICK_V2 = "321_password_reset_click_v2";

            /**
             * 密码保险柜页面提示关闭点击的总点击次数
             */
            public static final String PASSWORD_CLOSE_CLICK = "321_password_close_click";

            /**
             * 密码保险柜VIP升级按钮出现
             */
            public static final String PASSWORD_VIP_OPENING_VIEW = "321_password_vip_opening_view";

            /**
             * 密码保险柜VIP升级按钮点击
             */
            public static final String PASSWORD_VIP_OPENING_CLICK = "321_password_vip_opening_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 PasswordLaunchEvents
     */
    public static class PasswordLaunchEvents {

        /**
         * 命名空间
         */
        public static final String PASSWORD_LAUNCH = "321_password_launch";

        /**
         * Keys for the vault launch screen: '321_password_launch' plus '_view' or
         * '_service_click'. Because the PasswordEvents namespace is a prefix of this one, select
         * this group by the full '321_password_launch_' prefix rather than '321_password_'.
         */
        public static final class Actions {

            /**
             * 将密码保险柜启动页面显示的总次数
             */
            public static final String PASSWORD_LAUNCH_VIEW = "321_password_launch_view";

            /**
             * 密码保险柜客服的点击后再 进入隐私空间的总次数
             */
            public static final String PASSWORD_LAUNCH_SERVICE_CLICK = "321_password_launch_service_click";
        }
    }

    /**
     * 友盟事件 ApiRequestEvents
     */
    public static class ApiRequestEvents {

        /**
         * 命名空间
         */
        public static final String API_REQUEST_INFO = "321_api_request_info";

        /**
         * Keys documented as attributes of an API request: path, status, error message, time used
         * and device info. Their values start with '321_api_request_', not with the namespace
         * value '321_api_request_info', so the namespace string is not a prefix of these keys. The
         * status key is documented for both success and failure, while the error message key is
         * documented for failures and the time key for successes.
         */
        public static final class Actions {

            /**
             * 请求的地址
             */
            public static final String API_REQUEST_PATH = "321_api_request_path";

            /**
             * 请求的状态 (请求成功/失败)
             */
            public static final String API_REQUEST_STATUS = "321_api_request_status";

            /**
             * 请求失败的错误信息
             */
            public static final String API_REQUEST_ERR_MSG = "321_api_request_err_msg";

            /**
             * 请求成功的耗时
             */
            public static final String API_REQUEST_USED_TIME = "321_api_request_used_time";

            /**
             * 获取请求发生时的设备的信息
             */
            public static final String API_REQUEST_DEVICE_INFO = "321_api_request_device_info";

        }
    }

    //==================================================================================

    /**
     * 友盟事件 ValentineChatEvents
     */
    public static class ValentineChatEvents {

        /**
         * 命名空间
         */
        public static final String VALENTINE_CHAT = "321_valentine_chat";

        /**
         * Keys for the chat screen '321_valentine_chat'. VALENTINE_CHAT_VIEW is documented for
         * several entry routes that all share the one key, so the key does not separate those
         * routes. SHARE_VIEW and SHARE_CLICK share the '_share_' segment, which lets the panel
         * being shown be compared with a share target being chosen.
         */
        public static final class Actions {

            /**
             * VALENTINE_CHAT_VIEW曝光: Cupid界面进入Chat界面；Heart界面弹出送心弹窗做作画进入；
             * Chat界面点击喜欢/拒绝按钮，并请求成功；本地记录彼此对话id成功
             */
            public static final String VALENTINE_CHAT_VIEW = "321_valentine_chat_view";

            /**
             * VALENTINE_CHAT_BACK_CLICK的点击: 点击的返回按钮总数
             */
            public static final String VALENTINE_CHAT_BACK_CLICK = "321_valentine_chat_back_click";

            /**
             * VALENTINE_CHAT_SHARE_VIEW的曝光: 分享界面弹出
             */
            public static final String VALENTINE_CHAT_SHARE_VIEW = "321_valentine_chat_share_view";

            /**
             * VALENTINE_CHAT_SHARE_CLICK的点击: 点击分享朋友/朋友圈
             */
            public static final String VALENTINE_CHAT_SHARE_CLICK = "321_valentine_chat_share_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 PushEvents
     */
    public static class PushEvents {

        /**
         * 命名空间
         */
        public static final String PUSH = "321_push";

        /**
         * The group's only key, '321_push_view', is the namespace '321_push' plus '_view'.
         * LaunchEvents has a separate '321_launch_push' key, which belongs to the launch group and
         * does not start with '321_push'.
         */
        public static final class Actions {

            /**
             * 友盟事件 PushEvents
             */
            public static final String PUSH_VIEW = "321_push_view";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 FormEvents
     */
    public static class FormEvents {

        /**
         * 命名空间
         */
        public static final String FORM = "321_form";

        /**
         * Keys for the form page under '321_form'. FORM_ITEM_VIEW and FORM_ITEM_CLICK pair the
         * exposure of list items with valid taps on them. FORM_ADD_CLICK, FORM_CHECK_CLICK and
         * FORM_CREATE_CLICK are separate strings, so each entry into creating an event is counted
         * on its own.
         */
        public static final class Actions {

            /**
             * FORM_VIEW的存在 :从底部导航栏主页进入
             */
            public static final String FORM_VIEW = "321_form_view";

            /**
             * FORM_BACK_CLICK的点击 : 点击的返回按钮总数
             */
            public static final String FORM_BACK_CLICK = "321_form_back_click";

            /**
             * FORM_ITEM_VIEW的曝光 : 事件列表的事件Item 条目曝光
             */
            public static final String FORM_ITEM_VIEW = "321_form_item_view";

            /**
             * FORM_ITEM_CLICK的点击 : 事件列表每个Item的有效点击
             */
            public static final String FORM_ITEM_CLICK = "321_form_item_click";

            /**
             * FORM_ADD_CLICK的点击 : 点击top添加按钮
             */
            public static final String FORM_ADD_CLICK = "321_form_add_click";

            /**
             * FORM_CHECK_CLICK的点击 : 点击自定义的推荐事件
             */
            public static final String FORM_CHECK_CLICK = "321_form_check_click";

            /**
             * FORM_CREATE_CLICK的点击 : 点击创建
             */
            public static final String FORM_CREATE_CLICK = "321_form_create_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 LoginEvents
     */
    public static class LoginEvents {

        /**
         * 命名空间
         */
        public static final String LOGIN = "321_login";

        /**
         * Keys for the login page under '321_login'. LOGIN_CLICK and LOGIN_DONE separate the tap
         * on login from a successful login, so the two counts can be compared. LOGIN_DONE ends in
         * '_done' rather than '_click', although its Javadoc calls it a click.
         */
        public static final class Actions {

            /**
             * LOGIN_VIEW的曝光 :从左侧导航栏我的进入
             */
            public static final String LOGIN_VIEW = "321_login_view";

            /**
             * LOGIN_BACK_CLICK的点击 : 点击的返回按钮总数
             */
            public static final String LOGIN_BACK_CLICK = "321_login_back_click";

            /**
             * LOGIN_CLICK的点击 : “登录”点击
             */
            public static final String LOGIN_CLICK = "321_login_click";

            /**
             * LOGIN_DONE的点击 : “登录成功”点击
             */
            public static final String LOGIN_DONE = "321_login_done";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 PersonEvents
     */
    public static class PersonEvents {

        /**
         * 命名空间
         */
        public static final String PERSON = "321_person";

        /**
         * Keys for the personal page under '321_person'. Unbinding and cancelling the account use
         * two keys each: the first tap (PERSON_UNBIND_CLICK, PERSON_UNSUBSCRIBE_CLICK) and the
         * dialog confirmation (the matching _CONFIRM_CLICK key). Binding has PERSON_BIND_CLICK and
         * PERSON_BIND_DONE instead, the same click/done split that LoginEvents uses.
         */
        public static final class Actions {

            /**
             * PERSON_VIEW的曝光 : 导航栏我的中搜点击进入
             */
            public static final String PERSON_VIEW = "321_person_view";

            /**
             * PERSON_BACK_CLICK的点击 : 点击的返回按钮总数
             */
            public static final String PERSON_BACK_CLICK = "321_person_back_click";

            /**
             * PERSON_BIND_CLICK的点击 : 点击绑定
             */
            public static final String PERSON_BIND_CLICK = "321_person_bind_click";

            /**
             * PERSON_BIND_DONE的点击 : “绑定成功”的点击
             */
            public static final String PERSON_BIND_DONE = "321_person_bind_done";

            /**
             * PERSON_UNBIND_CLICK的点击 : 点击解绑
             */
            public static final String PERSON_UNBIND_CLICK = "321_person_unbind_click";

            /**
             * PERSON_UNBIND_CONFIRM_CLICK的点击 : 弹框，点击确定解绑
             */
            public static final String PERSON_UNBIND_CONFIRM_CLICK = "321_person_unbind_confirm_click";

            /**
             * PERSON_SWITCH_CLICK的点击 :点击切换账号
             */
            public static final String PERSON_SWITCH_CLICK = "321_person_switch_click";

            /**
             * PERSON_UNSUBSCRIBE_CLICK的点击 :点击注销账号
             */
            public static final String PERSON_UNSUBSCRIBE_CLICK = "321_person_unsubscribe_click";

            /**
             * PERSON_UNSUBSCRIBE_CONFIRM_CLICK的点击 :弹框，点击确定注销
             */
            public static final String PERSON_UNSUBSCRIBE_CONFIRM_CLICK = "321_person_unsubscribe_confirm_click";

            /**
             * PERSON_EDIT_PHOTO_CLICK的点击 : 点击编辑头像
             */
            public static final String PERSON_EDIT_PHOTO_CLICK = "321_person_edit_photo_click";

            /**
             * PERSON_EDIT_NICKNAME_CLICK的点击 : 点击编辑昵称
             */
            public static final String PERSON_EDIT_NICKNAME_CLICK = "321_person_edit_nickname_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 RewardEvents
     */
    public static class RewardEvents {

        /**
         * 命名空间
         */
        public static final String REWARD = "321_reward";

        /**
         * Keys for the donation page, each '321_reward' plus a suffix. Gift view and gift click,
         * pay confirm, pay succeed, thank view and share click each have a distinct key.
         * REWARD_PAY_CONFIRM and REWARD_PAY_SUCCEED end without '_click', although their Javadoc
         * calls them clicks.
         */
        public static final class Actions {

            /**
             * REWARD_VIEW的曝光 : 左侧导航栏我的中捐赠点击进入
             */
            public static final String REWARD_VIEW = "321_reward_view";

            /**
             * REWARD_BACK_CLICK的点击 : 点击的返回按钮总数
             */
            public static final String REWARD_BACK_CLICK = "321_reward_back_click";

            /**
             * REWARD_GIFT_VIEW的曝光 : 进入界面后礼物曝光
             */
            public static final String REWARD_GIFT_VIEW = "321_reward_gift_view";

            /**
             * REWARD_GIFT_CLICK的点击 : 礼物点击上传
             */
            public static final String REWARD_GIFT_CLICK = "321_reward_gift_click";

            /**
             * REWARD_PAY_CONFIRM的点击 : 点击确认支付按钮
             */
            public static final String REWARD_PAY_CONFIRM = "321_reward_pay_confirm";

            /**
             * REWARD_PAY_SUCCEED的点击 : 支付成功的点击
             */
            public static final String REWARD_PAY_SUCCEED = "321_reward_pay_succeed";

            /**
             * REWARD_THANK_VIEW的曝光 : 捐赠成功页面的曝光
             */
            public static final String REWARD_THANK_VIEW = "321_reward_thank_view";

            /**
             * REWARD_SHARE_CLICK的点击 : 捐赠成功页面点击分享
             */
            public static final String REWARD_SHARE_CLICK = "321_reward_share_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 EditEventEvents(编辑事件页面)
     */
    public static class EditEventEvents {

        /**
         * 命名空间
         */
        public static final String EDIT_EVENT = "321_edit_event";

        /**
         * Keys for the edit-event page, each '321_edit_event' plus a suffix. The repeat keys keep
         * 'rep.' with a dot, so EDIT_EVENT_REP_SWITCH_CLICK is '321_edit_event_rep._switch_click',
         * while the constant name has no dot. Guardian-star values keep the camel-case
         * 'guardianStar'. The three delete keys (click, confirm, cancel) have no counterpart in
         * AddEventEvents.
         */
        public static final class Actions {

            /**
             * EDIT_EVENT_GUARDIANSTAR_EDIT_CLICK的点击 : 守护星的编辑的总点击次数
             */
            public static final String EDIT_EVENT_GUARDIANSTAR_EDIT_CLICK = "321_edit_event_guardianStar_edit_click";

            /**
             * EDIT_EVENT_TYPE_CLICK的点击 : 【趣味】
             */
            public static final String EDIT_EVENT_TYPE_CLICK = "321_edit_event_type_click";

            /**
             * EDIT_EVENT_VIEW的曝光 : 列表Item编辑、邻日事件弹窗的编辑
             */
            public static final String EDIT_EVENT_VIEW = "321_edit_event_view";

            /**
             * EDIT_EVENT_BACK_CLICK的点击 : 编辑事件页面的返回按钮总次数
             */
            public static final String EDIT_EVENT_BACK_CLICK = "321_edit_event_back_click";

            /**
             * EDIT_EVENT_SAVE_CLICK的点击 : 编辑事件页面上编辑保存按钮总次数
             */
            public static final String EDIT_EVENT_SAVE_CLICK = "321_edit_event_save_click";

            /**
             * EDIT_EVENT_SAVE_BOTTOM_CLICK的点击 : 底部保存按钮总次数
             */
            public static final String EDIT_EVENT_SAVE_BOTTOM_CLICK = "321_edit_event_save_bottom_click";

            /**
             * EDIT_EVENT_TARGET_DATE_CLICK的点击 : 编辑事件页面上目标日期的点击总次数
             */
            public static final String EDIT_EVENT_TARGET_DATE_CLICK = "321_edit_event_target_date_click";

            /**
             * EDIT_EVENT_TYPE_ITEM_VIEW的曝光 : 类型条目的总滑动（Item的所有曝光次数）
             */
            public static final String EDIT_EVENT_TYPE_ITEM_VIEW = "321_edit_event_type_item_view";

            /**
             * EDIT_EVENT_TYPE_ITEM_CLICK的点击 : 每个类型item的点击次数之和
             */
            public static final String EDIT_EVENT_TYPE_ITEM_CLICK = "321_edit_event_type_item_click";

            /**
             * EDIT_EVENT_TYPE_ADD_CLICK的点击 : 类型添加item的点击总次数
             */
            public static final String EDIT_EVENT_TYPE_ADD_CLICK = "321_edit_event_type_add_click";

            /**
             * EDIT_EVENT_TYPE_EDIT_CLICK的点击 : 类型管理item的点击总次数
             */
            public static final String EDIT_EVENT_TYPE_EDIT_CLICK = "321_edit_event_type_edit_click";

            /**
             * EDIT_EVENT_REP_SWITCH_CLICK的点击 : 编辑事件页面循环开关的点击总次数
             */
            public static final String EDIT_EVENT_REP_SWITCH_CLICK = "321_edit_event_rep._switch_click";

            /**
             * EDIT_EVENT_REP_ITEM_CLICK的点击 : 循环Item的点击总次数
             */
            public static final String EDIT_EVENT_REP_ITEM_CLICK = "321_edit_event_rep._item_click";

            /**
             * EDIT_EVENT_REMIND_CLICK的点击 : 提醒管理的点击总次数
             */
            public static final String EDIT_EVENT_REMIND_CLICK = "321_edit_event_remind_click";

            /**
             * EDIT_EVENT_REMIND_DONE_CLICK的点击 : OK的点击总次数
             */
            public static final String EDIT_EVENT_REMIND_DONE_CLICK = "321_edit_event_remind_done_click";

            /**
             * EDIT_EVENT_IP_CLICK的点击 : IP积分的点击总次数
             */
            public static final String EDIT_EVENT_IP_CLICK = "321_edit_event_ip_click";

            /**
             * EDIT_EVENT_REMARK_CLICK的点击 : 备注的点击总次数
             */
            public static final String EDIT_EVENT_REMARK_CLICK = "321_edit_event_remark_click";

            /**
             * EDIT_EVENT_DELETE_CLICK的点击 : 编辑事件页面上删除的点击总次数
             */
            public static final String EDIT_EVENT_DELETE_CLICK = "321_edit_event_delete_click";

            /**
             * EDIT_EVENT_DELETE_CONFIRM_CLICK的点击 : 确定删除的点击总次数
             */
            public static final String EDIT_EVENT_DELETE_CONFIRM_CLICK = "321_edit_event_delete_confirm_click";

            /**
             * EDIT_EVENT_DELETE_CANCEL_CLICK的点击 : 删除取消的总点击次数
             */
            public static final String EDIT_EVENT_DELETE_CANCEL_CLICK = "321_edit_event_delete_cancel_click";

            /**
             * EDIT_EVENT_END_DATE_SWITCH_CLICK的点击 : 截止日期的开关的点击总次数
             */
            public static final String EDIT_EVENT_END_DATE_SWITCH_CLICK = "321_edit_event_end_date_switch_click";

            /**
             * EDIT_EVENT_END_DATE_CLICK的点击 : 截止日期的点击总次数
             */
            public static final String EDIT_EVENT_END_DATE_CLICK = "321_edit_event_end_date_click";

            /**
             * EDIT_EVENT_BACKGROUND_CLICK的点击 : 个性化里的背景点击总次数
             */
            public static final String EDIT_EVENT_BACKGROUND_CLICK = "321_edit_event_background_click";

            /**
             * EDIT_EVENT_DYNAMIC_CLICK的点击 : 个性化里编辑背景的点击总次数
             */
            public static final String EDIT_EVENT_DYNAMIC_CLICK = "321_edit_event_dynamic_click";

            /**
             * EDIT_EVENT_DYNAMIC_SAVE_CLICK的点击 : 个性化里编辑背景保存的总点击次数
             */
            public static final String EDIT_EVENT_DYNAMIC_SAVE_CLICK = "321_edit_event_dynamic_save_click";

            /**
             * EDIT_EVENT_GUARDIANSTAR_ITEM_VIEW的曝光 : 编辑事件守护星的总次数
             */
            public static final String EDIT_EVENT_GUARDIANSTAR_ITEM_VIEW = "321_edit_event_guardianStar_item_view";

            /**
             * 守护星Item的所有点击次数
             */
            public static final String EDIT_EVENT_GUARDIANSTAR_ITEM_CLICK = "321_edit_event_guardianStar_item_click";

            /**
             * (待替换的)守护星NIL的点击次数
             */
            public static final String EDIT_EVENT_GUARDIANSTAR_NIL_CLICK = "321_edit_event_guardianStar_nil_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 AddEventEvents(添加事件页面)
     */
    public static class AddEventEvents {

        /**
         * 命名空间
         */
        public static final String ADD_EVENT = "321_add_event";

        /**
         * Keys for the add-event page. To find a key's edit-page twin, replace '321_add_event'
         * with '321_edit_event'; for example, '321_add_event_remind_done_click' becomes
         * '321_edit_event_remind_done_click'. Every key here has such a twin in EditEventEvents,
         * while the edit side also has delete keys. The repeat keys here also contain 'rep.' with
         * a dot, and the guardian-star keys keep 'guardianStar'.
         */
        public static final class Actions {

            /**
             * 添加事件页面上出现
             */
            public static final String ADD_EVENT_VIEW = "321_add_event_view";

            /**
             * 添加事件页面上返回的总点击次数
             */
            public static final String ADD_EVENT_BACK_CLICK = "321_add_event_back_click";

            /**
             * 添加事件页面上保存按钮总次数
             */
            public static final String ADD_EVENT_SAVE_CLICK = "321_add_event_save_click";

            /**
             * 底部保存按钮总次数
             */
            public static final String ADD_EVENT_SAVE_BOTTOM_CLICK = "321_add_event_save_bottom_click";

            /**
             * 添加事件页面上目标日期的点击总次数
             */
            public static final String ADD_EVENT_TARGET_DATE_CLICK = "321_add_event_target_date_click";

            /**
             * 类型条目的总滑动（Item的所有曝光次数）
             */
            public static final String ADD_EVENT_TYPE_ITEM_VIEW = "321_add_event_type_item_view";

            /**
             * 类型条目的总点击次数
             */
            public static final String ADD_EVENT_TYPE_ITEM_CLICK = "321_add_event_type_item_click";

            /**
             * 类型添加item的点击总次数
             */
            public static final String ADD_EVENT_TYPE_ADD_CLICK = "321_add_event_type_add_click";

            /**
             * 类型管理item的点击总次数
             */
            public static final String ADD_EVENT_TYPE_EDIT_CLICK = "321_add_event_type_edit_click";

            /**
             * 添加事件页面循环开关的点击总次数
             */
            public static final String ADD_EVENT_REP_SWITCH_CLICK = "321_add_event_rep._switch_click";

            /**
             * 循环Item的点击总次数
             */
            public static final String ADD_EVENT_REP_ITEM_CLICK = "321_add_event_rep._item_click";

            /**
             * 提醒管理的点击总次数
             */
            public static final String ADD_EVENT_REMIND_CLICK = "321_add_event_remind_click";

            /**
             * 提醒选择完成的点击总次数
             */
            public static final String ADD_EVENT_REMIND_DONE_CLICK = "321_add_event_remind_done_click";

            /**
             * 初见积分的点击总次数
             */
            public static final String ADD_EVENT_IP_CLICK = "321_add_event_ip_click";

            /**
             * 备注的点击总次数
             */
            public static final String ADD_EVENT_REMARK_CLICK = "321_add_event_remark_click";

            /**
             * 结束日期开关的点击总次数
             */
            public static final String ADD_EVENT_END_DATE_SWITCH_CLICK = "321_add_event_end_date_switch_click";

            /**
             * 结束日期的点击总次数
             */
            public static final String ADD_EVENT_END_DATE_CLICK = "321_add_event_end_date_click";

            /**
             * 个性化的背景点击总次数
             */
            public static final String ADD_EVENT_BACKGROUND_CLICK = "321_add_event_background_click";

            /**
             * 个性化里编辑背景的点击总次数
             */
            public static final String ADD_EVENT_DYNAMIC_CLICK = "321_add_event_dynamic_click";

            /**
             * 个性化里编辑背景保存的总点击次数
             */
            public static final String ADD_EVENT_DYNAMIC_SAVE_CLICK = "321_add_event_dynamic_save_click";

            /**
             * 守护星条目的总滑动次数
             */
            public static final String ADD_EVENT_GUARDIANSTAR_ITEM_VIEW = "321_add_event_guardianStar_item_view";

            /**
             * 守护星条目的总点击次数
             */
            public static final String ADD_EVENT_GUARDIANSTAR_ITEM_CLICK = "321_add_event_guardianStar_item_click";

            /**
             * （待替换的）守护星NIL点击次数
             */
            public static final String ADD_EVENT_GUARDIANSTAR_NIL_CLICK = "321_add_event_guardianStar_nil_click";

            /**
             * 守护星的编辑的总点击次数
             */
            public static final String ADD_EVENT_GUARDIANSTAR_EDIT_CLICK = "321_add_event_guardianStar_edit_click";

            /**
             * 趣味项目的添加点击
             */
            public static final String ADD_EVENT_TYPE_CLICK = "321_add_event_type_click";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 HomeEvents(主页面)
     */
    public static class HomeEvents {

        /**
         * 命名空间
         */
        public static final String HOME = "321_home";

        /**
         * Keys for the main page under '321_home'. Many come in '_view'/'_click' pairs for the
         * same element: float, dynamic guide, review, switch ip, top, edit, delete, typography
         * item, blank add and type. Delete also has confirm and cancel keys. HOME_EVENT_COUT's
         * value is exactly '321_home_event_cout'. A '321_home_' filter excludes '321_homepage'
         * keys but still includes the '321_home_pop-ups_' keys.
         */
        public static final class Actions {

            /**
             * 目标强调进入详情总次数
             */
            public static final String HOME_FLOAT_CLICK = "321_home_float_click";

            /**
             * 目标强调关闭的总点击次数
             */
            public static final String HOME_FLOAT_CLOSE_CLICK = "321_home_float_close_click";

            /**
             * 桌面组件的点击总次数
             */
            public static final String HOME_WIDGET_CLICK = "321_home_widget_click";

            /**
             * 动态排版的点击总次数
             */
            public static final String HOME_TYPOGRAPHY_CLICK = "321_home_typography_click";

            /**
             * 动态排版图片Item的总滑动次数
             */
            public static final String HOME_TYPOGRAPHY_ITEM_VIEW = "321_home_typography_item_view";

            /**
             * 动态排版图片Item的总点击次数
             */
            public static final String HOME_TYPOGRAPHY_ITEM_CLICK = "321_home_typography_item_click";

            /**
             * 左滑入口：点滴时间的总点击次数
             */
            public static final String HOME_CALENDAR_CLICK = "321_home_calendar_click";

            /**
             * “开机动态”引导的曝光次数
             */
            public static final String HOME_DYNAMIC_GUIDE_VIEW = "321_home_dynamic_guide_view";

            /**
             * “开机动态”的主页 点击进入开机动态的总点击次数
             */
            public static final String HOME_DYNAMIC_GUIDE_CLICK = "321_home_dynamic_guide_click";

            /**
             * 主页
             */
            public static final String HOME_VIEW = "321_home_view";

            /**
             * 主页中的添加的总点击次数
             */
            public static final String HOME_ADD_CLICK = "321_home_add_click";

            /**
             * 主页中的节假日模板的总点击次数
             */
            public static final String HOME_FESTIVAL_CLICK = "321_home_festival_click";

            /**
             * 主页中的偶像模板的总点击次数
             */
            public static final String HOME_IDOL_CLICK = "321_home_idol_click";

            /**
             * 主页中的自定义模板的总点击次数
             */
            public static final String HOME_CUSTOM_CLICK = "321_home_custom_click";

            /**
             * 主页没有事件时添加页面
             */
            public static final String HOME_BLANK_ADD_VIEW = "321_home_blank_add_view";

            /**
             * 主页中空白添加Add点击总次数
             */
            public static final String HOME_BLANK_ADD_CLICK = "321_home_blank_add_click";

            /**
             * 主页中的切换到排序模板的总点击次数
             */
            public static final String HOME_SWITCH_TYPE_CLICK = "321_home_switch_type_click";

            /**
             * 主页中的左滑回顾一年回顾事件总次数
             */
            public static final String HOME_REVIEW_VIEW = "321_home_review_view";

            /**
             * 主页中的左滑回顾一年创建回顾事件总次数
             */
            public static final String HOME_REVIEW_CLICK = "321_home_review_click";

            /**
             * 主页中的切换到分类模板的总点击次数
             */
            public static final String HOME_TYPE_VIEW = "321_home_type_view";

            /**
             * 主页中事件跟随模板的总点击次数
             */
            public static final String HOME_TYPE_CLICK = "321_home_type_click";

            /**
             * 主页中分类模板的编辑的总点击次数
             */
            public static final String HOME_TYPE_EDIT_CLICK = "321_home_type_edit_click";

            /**
             * 主页中的事件列表点击的总次数（编辑按钮的点击只算事件编辑的统计，不算方格模板里事件列表点击统计，事件详情不算编辑按钮点击次数）
             */
            public static final String HOME_EVENT_COUT = "321_home_event_cout";

            /**
             * 主页中的编辑列表点击的总次数
             */
            public static final String HOME_EVENT_CLICK = "321_home_event_click";

            /**
             * 主页中的切换守护星模板的切换总次数
             */
            public static final String HOME_SWITCH_IP_VIEW = "321_home_switch_ip_view";

            /**
             * 主页中的切换守护星模板的切换的总点击次数
             */
            public static final String HOME_SWITCH_IP_CLICK = "321_home_switch_ip_click";

            /**
             * 主页中的置顶模板的置顶的总次数
             */
            public static final String HOME_TOP_VIEW = "321_home_top_view";

            /**
             * 主页中的置顶模板的置顶点击的总点击次数
             */
            public static final String HOME_TOP_CLICK = "321_home_top_click";

            /**
             * 主页中的编辑模板的编辑的总次数
             */
            public static final String HOME_EDIT_VIEW = "321_home_edit_view";

            /**
             * 主页中的编辑模板的编辑的总点击次数
             */
            public static final String HOME_EDIT_CLICK = "321_home_edit_click";

            /**
             * 主页中的删除模板的删除的总次数
             */
            public static final String HOME_DELETE_VIEW = "321_home_delete_view";

            /**
             * 主页中的删除模板的删除点击的总点击次数
             */
            public static final String HOME_DELETE_CLICK = "321_home_delete_click";

            /**
             * 主页中的删除模板的删除的删除点击总点击次数
             */
            public static final String HOME_DELETE_CONFIRM_CLICK = "321_home_delete_confirm_click";

            /**
             * 主页中的删除模板的删除的取消点击总点击次数
             */
            public static final String HOME_DELETE_CANCEL_CLICK = "321_home_delete_cancel_click";

            /**
             * 主页目标强调的总次数
             */
            public static final String HOME_FLOAT_VIEW = "321_home_float_view";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 HomePopupEvents
     */
    public static class HomePopupEvents {

        /**
         * 命名空间
         */
        public static final String HOME_POP_UPS = "321_home_pop-ups";

        /**
         * Keys for the rating pop-up on the home page: '321_home_pop-ups' plus '_view' or
         * '_click'. Both values start with '321_home_', the HomeEvents namespace plus an
         * underscore, so a HomeEvents filter on that prefix picks them up as well.
         */
        public static final class Actions {

            /**
             * 给个5星好评弹窗
             */
            public static final String HOME_POP_UPS_VIEW = "321_home_pop-ups_view";

            /**
             * 弹窗点击的好评窗弹窗点击次数
             */
            public static final String HOME_POP_UPS_CLICK = "321_home_pop-ups_click";

        }

    }

    //==================================================================================

    /**
     * 友盟事件 LaunchEvents(启动页面)
     */
    public static class LaunchEvents {

        /**
         * 命名空间
         */
        public static final String LAUNCH = "321_launch";

        /**
         * Keys for how the app was launched: from the logo, from a widget, from a push, and the
         * event-choice pop-up. None of these values ends in '_view' or '_click'. Each is
         * '321_launch' plus the source word, for example '321_launch' + '_widget'.
         */
        public static final class Actions {

            /**
             * 点击点击Logo Logo图片点击
             */
            public static final String LAUNCH_LOGO = "321_launch_logo";

            /**
             * 点击桌面组件
             */
            public static final String LAUNCH_WIDGET = "321_launch_widget";

            /**
             * 点击Push推送
             */
            public static final String LAUNCH_PUSH = "321_launch_push";

            /**
             * 计数事件选择弹窗出现
             */
            public static final String LAUNCH_EVENT_CHOICE = "321_launch_event_choice";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 SplashAdEvents(自己做的开屏广告)
     */
    public static class SplashAdEvents {

        /**
         * 命名空间
         */
        public static final String SPLASH_AD = "321_splash_ad";

        /**
         * Keys for the in-house splash ad. The first five follow namespace plus suffix and cover
         * request, succeed, fail, view and click. The five constants after them have no Javadoc,
         * start with 'splash_ad_really_' and have no '321_' prefix. A filter on '321_splash_ad' or
         * on '321_' does not match them.
         */
        public static final class Actions {

            /**
             * 友盟事件 SplashAdEvents 请求
             */
            public static final String SPLASH_AD_REQUEST = "321_splash_ad_request";

            /**
             * 友盟事件 SplashAdEvents 请求成功
             */
            public static final String SPLASH_AD_SUCCEED = "321_splash_ad_succeed";

            /**
             * 友盟事件 SplashAdEvents 请求失败
             */
            public static final String SPLASH_AD_FAIL = "321_splash_ad_fail";

            /**
             * 友盟事件 SplashAdEvents 展示
             */
            public static final String SPLASH_AD_VIEW = "321_splash_ad_view";

            /**
             * 友盟事件 SplashAdEvents 点击
             */
            public static final String SPLASH_AD_CLICK = "321_splash_ad_click";

            /**
             * Page-view key of the 'really' series. Its value starts with 'splash_ad_really_'
             * rather than '321_splash_ad', so it is counted apart from SPLASH_AD_VIEW.
             */
            public static final String SPLASH_AD_REALLY_PAGE_VIEW = "splash_ad_really_page_view";

            /**
             * Request key of the same series. It pairs with SPLASH_AD_REALLY_SUCCEED the way
             * SPLASH_AD_REQUEST pairs with SPLASH_AD_SUCCEED above.
             */
            public static final String SPLASH_AD_REALLY_REQUEST = "splash_ad_really_request";

            /**
             * Success key of the series. It keeps the '_succeed' spelling of SPLASH_AD_SUCCEED, so
             * the two series can be lined up by suffix.
             */
            public static final String SPLASH_AD_REALLY_SUCCEED = "splash_ad_really_succeed";

            /**
             * First of two exposure keys. Its value and SPLASH_AD_REALLY_EXPOSED_2's differ only
             * in the trailing digit, which is part of the key, so the two are counted separately.
             */
            public static final String SPLASH_AD_REALLY_EXPOSED_1 = "splash_ad_really_exposed_1";

            /**
             * Second exposure key, ending in '_2'. It is a distinct string from the '_1' key
             * above, and this class gives no rule for choosing between them, so the reporting code
             * must name the exact constant.
             */
            public static final String SPLASH_AD_REALLY_EXPOSED_2 = "splash_ad_really_exposed_2";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 SplashEvents(开屏页面)
     */
    public static class SplashEvents {

        /**
         * 命名空间
         */
        public static final String SPLASH = "321_splash";

        /**
         * splash界面VIP用户
         */
        public static final String SPLASH_USR_VIP = SPLASH + "_usr_vip";

        /**
         * splash界面普通用户
         */
        public static final String SPLASH_USR_NORMAL = SPLASH + "_usr_normal";

        /**
         * Single key '321_splash_view' for the splash page. SPLASH_USR_VIP and SPLASH_USR_NORMAL
         * sit on SplashEvents itself, not in Actions. They are built as SPLASH plus a suffix,
         * which is still a compile-time constant, giving '321_splash_usr_vip' and
         * '321_splash_usr_normal'. All three share the '321_splash_' prefix with the
         * '321_splash_ad_' keys of SplashAdEvents.
         */
        public static final class Actions {

            /**
             * 友盟事件 SplashEvents 展示
             */
            public static final String SPLASH_VIEW = "321_splash_view";
        }
    }

    //==================================================================================

    /**
     * 友盟事件 VipRechargeHelpEvents(充值帮助)
     */
    public static class VipRechargeHelpEvents {

        /**
         * 命名空间
         */
        public static final String VIP_RECHARGE_HELP = "321_vip_recharge_help";

        /**
         * Single key '321_vip_recharge_help_view', the namespace plus '_view'. No other value in
         * this class starts with '321_vip_', so a prefix filter on it selects only this key.
         */
        public static final class Actions {

            /**
             * 友盟事件 VipRechargeHelpEvents 显示
             */
            public static final String VIP_RECHARGE_HELP_VIEW = "321_vip_recharge_help_view";
        }
    }
}
