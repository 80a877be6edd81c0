/*
 * Kinds of share action: image only, image with text, or text only.
 */
package cn.yq.days.share;

public enum ShareActionType {
    IMAGE,
    IMAGE_TEXT,
    TEXT
}
