/*
 * Holds the menu item id chosen for an insert-blank-line action. The id is fixed when the object
 * is built.
 */
package cn.yq.days.model;

/**
 * @desc 插空线的菜单项item id
 */
public class MenuInfoByEmptyLine {
    private final int itemId;
    public MenuInfoByEmptyLine(int itemId) {
        this.itemId = itemId;
    }

    public final int getItemId() {
        return itemId;
    }
}
