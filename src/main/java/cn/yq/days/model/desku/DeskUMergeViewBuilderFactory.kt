/*
 * Chooses the preview builder for a page mode and passes the merge info and listener through
 * unchanged. The when has no else, so every DeskUMergePageMode value needs its own branch.
 */
package cn.yq.days.model.desku

object DeskUMergeViewBuilderFactory {

    fun makeDeskUMergeStyle(pageMode: DeskUMergePageMode, info: DeskUMergeInfo?, actionListener: OnDeskUMergeViewActionListener) : DeskUMergeBaseImpl{
        return when(pageMode){
            DeskUMergePageMode.LR_L -> DeskUMergeViewBuilderByLRL(info, actionListener)
            DeskUMergePageMode.LR_R -> DeskUMergeViewBuilderByLRR(info, actionListener)
            DeskUMergePageMode.TB_T -> DeskUMergeViewBuilderByTBT(info, actionListener)
            DeskUMergePageMode.TB_B -> DeskUMergeViewBuilderByTBB(info, actionListener)
        }
    }
}
