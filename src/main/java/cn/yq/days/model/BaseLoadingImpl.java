/*
 * Callbacks a screen implements to start and finish loading and to show or hide its empty view.
 */
package cn.yq.days.model;

public interface  BaseLoadingImpl {

    void showLoading();

    void loadingComplete();

    void showEmptyV();

    void hideEmptyV();
}
