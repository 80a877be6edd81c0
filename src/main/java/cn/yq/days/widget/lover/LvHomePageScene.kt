package cn.yq.days.widget.lover

/**
 * The lover home page scene (theme); stored by name and made by LvHomePageSceneFactory.
 */
enum class LvHomePageScene {
    DEFAULT,
    VIP_A,
    NORMAL,
    OLD,
    SECRET_DEFAULT,
}
