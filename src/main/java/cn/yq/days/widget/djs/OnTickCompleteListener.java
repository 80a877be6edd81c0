/*
 * Single no-argument callback, invoked to signal that ticking has completed.
 */
package cn.yq.days.widget.djs;

public interface OnTickCompleteListener {
    public void onComplete();
}
