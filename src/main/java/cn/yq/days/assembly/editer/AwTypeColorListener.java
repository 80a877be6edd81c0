/*
 * Text color callbacks whose default bodies do nothing, so implementers override selectively.
 */
package cn.yq.days.assembly.editer;

public interface AwTypeColorListener {

    default void onCustomColorTxtClick() {
    }

    default void onTextColorChange(int newTextColor) {
    }
}
