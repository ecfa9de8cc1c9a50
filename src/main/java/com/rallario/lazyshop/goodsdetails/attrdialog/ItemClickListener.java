/*
 * Handles a tap on one row of a product's attribute picker of one to three rows and keeps the
 * shared UiData in step. Each row's SkuAdapter gets its own listener, fixed at construction to
 * that row's index. mUiData.skus holds the chosen value names in row order, and
 * mUiData.getResult() maps comma-joined names to models with a stock count. A tap rewrites skus,
 * recomputes member statuses in the rows that depend on the choice (0 selectable, 1 selected, 2
 * unavailable), calls refreshSelect once every row has a choice, then redraws the rows.
 */
package com.rallario.lazyshop.goodsdetails.attrdialog;

import android.text.TextUtils;

import com.rallario.lazyshop.util.ToastUtl;

public class ItemClickListener implements SkuAdapter.OnClickListener {
   private int item=-1;
    /**
     * Row index of the adapter this listener serves: 0 is the top row, and each later row depends
     * on the choices above it.
     */
    private int current=-1;
    UiData mUiData;
    SkuAdapter currentAdapter;

    public ItemClickListener(UiData mUiData, SkuAdapter adapter, int current) {
        this.mUiData = mUiData;
        this.current = current;
        currentAdapter = adapter;
    }

    @Override
    public void onItemClickListener(int position) {
        // Unavailable members (status 2) ignore taps, so a value marked unavailable never enters
        // skus through this method.
        if (currentAdapter.getAttributeMembersEntities().get(position).getStatus() == 2) {
            return;
        }

        //先判断当前选择状态
        switch (mUiData.getAdapters().size()) {
            case 1:

                break;
            case 2:
                if (mUiData.skus.size() == 0 && current > 0) {
                    ToastUtl.showLongToast("请先选择" + mUiData.goodsModelData.getAttributes().get(0).getName());
                    return;
                }
                break;
            case 3:
                if (mUiData.skus.size() == 0 && current > 0) {
                    ToastUtl.showLongToast("请先选择" + mUiData.goodsModelData.getAttributes().get(0).getName());
                    return;
                }
                if (mUiData.skus.size() == 1 && current > 1) {
                    ToastUtl.showLongToast("请先选择" + mUiData.goodsModelData.getAttributes().get(1).getName());
                    return;
                }
                break;
        }
        //设置状态，要先去除原选中状态(注意：原状态为2的不可更改，不可选）
        for (ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity : currentAdapter.getAttributeMembersEntities()) {
            if (attributeMembersEntity.equals(currentAdapter.getAttributeMembersEntities().get(position))) {
                attributeMembersEntity.setStatus(1);
                currentAdapter.setCurrentSelectedItem(attributeMembersEntity);
                continue;
            }
            attributeMembersEntity.setStatus((attributeMembersEntity.getStatus() == 2 ? 2 : 0));
        }

        // Top row: its old choice is replaced in place at index 0 and later choices stay for now,
        // so they can be checked against the new value further down.
        if (current == 0) {
            if (mUiData.skus.size() == 1) {
                mUiData.skus.remove(0);
            } else if (mUiData.skus.size() == 2) {
                mUiData.skus.remove(0);
            } else if (mUiData.skus.size() == 3) {
                mUiData.skus.remove(0);
            }
            mUiData.skus.add(0, mUiData.getAdapters().get(current).getCurrentSelectedItem().getName());

            switch (mUiData.getAdapters().size()) {
                case 1:
                    // With a single row each value is its own SKU, keyed by its name alone; e.g. a
                    // member "Red" is selectable only when result has "Red" with stock above 0.
                    for (int i = 0; i < mUiData.getAdapters().get(current).getAttributeMembersEntities().size(); i++) {
                        //判断库存
                        if (mUiData.getAdapters().get(current).getCurrentSelectedItem().getAttributeMemberId()
                                == mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).getAttributeMemberId()) {
                            //选择状态
                            mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).setStatus(1);
                        } else if (mUiData.getResult().get(mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).getName()) != null
                                && mUiData.getResult().get(mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).getName()).getStock() > 0) {
                            //可选状态
                            mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).setStatus(0);

                        } else {
                            //不可选或无货状态
                            mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).setStatus(2);
                        }
                    }

                    mUiData.refreshSelect();
                    break;

                case 2:

                    // Each row-1 member is rated by the stock of the pair it makes with the new
                    // top choice, e.g. key "Red,XL".
                    for (int i = 0; i < mUiData.getAdapters().get(1).getAttributeMembersEntities().size(); i++) {

                        if (mUiData.getResult().get(mUiData.skus.get(0) + "," +
                                mUiData.getAdapters().get(1).getAttributeMembersEntities().get(i).getName()) != null
                                && mUiData.getResult().get(mUiData.skus.get(0) + "," +
                                mUiData.getAdapters().get(1).getAttributeMembersEntities().get(i).getName()).getStock() > 0) {
                            mUiData.getAdapters().get(1).getAttributeMembersEntities().get(i).setStatus(0);
                        } else {
                            mUiData.getAdapters().get(1).getAttributeMembersEntities().get(i).setStatus(2);
                        }
                    }


                    break;

                case 3:

                    for (int i = 0; i < mUiData.getAdapters().get(1).getAttributeMembersEntities().size(); i++) {
                        // m counts row-2 members with no stock for this row-1 member. If all are
                        // out (e.g. m == 3 of 3), the row-1 member itself becomes unavailable.
                        // Row 2 shows the states for the row-1 member the sheet holds, if any.
                        int m=0;
                        // When skus has fewer than two entries, held is true for every i, so each
                        // pass writes row 2 and the states from the last row-1 member remain.
                        boolean held = mUiData.skus.size() < 2 || mUiData.skus.get(1).equals(mUiData.getAdapters().get(1).getAttributeMembersEntities().get(i).getName());
                        for (int j = 0; j < mUiData.getAdapters().get(2).getAttributeMembersEntities().size(); j++) {

                            if (mUiData.getResult().get(mUiData.skus.get(0) + "," +
                                    mUiData.getAdapters().get(1).getAttributeMembersEntities().get(i).getName() + "," +
                                    mUiData.getAdapters().get(2).getAttributeMembersEntities().get(j).getName()) != null
                                    && mUiData.getResult().get(mUiData.skus.get(0) + "," +
                                    mUiData.getAdapters().get(1).getAttributeMembersEntities().get(i).getName() + "," +
                                    mUiData.getAdapters().get(2).getAttributeMembersEntities().get(j).getName()).getStock() > 0) {
                                //可选状态
                                if (held) mUiData.getAdapters().get(2).getAttributeMembersEntities().get(j).setStatus(0);
                            } else {
                                //不可选或无货
                                if (held) mUiData.getAdapters().get(2).getAttributeMembersEntities().get(j).setStatus(2);
                                m++;
                            }
                        }
                        // Otherwise it is set to 0, so members that were unavailable under the old
                        // top choice can become selectable again.
                        if(m==mUiData.getAdapters().get(2).getAttributeMembersEntities().size()){
                            mUiData.getAdapters().get(1).getAttributeMembersEntities().get(i).setStatus(2);
                        }else{
                            mUiData.getAdapters().get(1).getAttributeMembersEntities().get(i).setStatus(0);
                        }

                    }


                    break;
            }


            // Lower choices made under the old top value are dropped from the end until skus again
            // names an in-stock combination; the top choice itself is never removed.
            dropChoicesNotInStock();
            // refreshSelect runs only when every row still has a choice after that pruning.
            if(mUiData.skus.size() == mUiData.getAdapters().size()) {
                mUiData.refreshSelect();
            }

        } else if (current == 1) {
            //二行规格
            if (mUiData.skus.size() == 2) {
                // Removing and then re-inserting at index 1 replaces the second choice and leaves
                // a third choice, if any, back at index 2.
                mUiData.skus.remove(1);
            } else if (mUiData.skus.size() == 3) {
                mUiData.skus.remove(1);
            }
            //代表第一行已选择，第一行与第二行规格都要判断
            if (mUiData.skus.size() >= 1) {
                mUiData.skus.add(1, mUiData.getAdapters().get(current).getCurrentSelectedItem().getName());
                switch (mUiData.getAdapters().size()) {
                    case 1:
                        break;
                    case 2:
                        // Repeats the marking done above: the tapped member becomes 1 and the rest
                        // keep 2 or fall to 0.
                        for (int i = 0; i < mUiData.getAdapters().get(current).getAttributeMembersEntities().size(); i++) {
                                if (mUiData.getAdapters().get(current).getCurrentSelectedItem().getAttributeMemberId()
                                        == mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).getAttributeMemberId()) {
                                    //将当前位置的status=1，表示选中
                                    mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).setStatus(1);
                                } else  {
                                    // Not the tapped value: selectable, unless the first-row choice made it unavailable.
                                        mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).setStatus(mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).getStatus() == 2 ? 2 : 0);
                            }
                        }

                        break;
                    case 3:
                        //判断第三行数据源
                        for (int i = 0; i < mUiData.getAdapters().get(2).getAttributeMembersEntities().size(); i++) {
                            // Third-row members are rated by the full triple, e.g. key
                            // "Red,XL,Cotton"; the pruning that follows drops the third choice if
                            // it no longer has stock, and keeps dropping from the end while the
                            // shorter key is also missing or out of stock.
                            if (mUiData.getResult().get(mUiData.skus.get(0) + "," + mUiData.skus.get(1) + ","
                                    + mUiData.getAdapters().get(2).getAttributeMembersEntities().get(i).getName()) != null
                                    && mUiData.getResult().get(mUiData.skus.get(0) + "," + mUiData.skus.get(1) + ","
                                    + mUiData.getAdapters().get(2).getAttributeMembersEntities().get(i).getName()).getStock() > 0) {
                                //可选状态
                                mUiData.getAdapters().get(2).getAttributeMembersEntities().get(i).setStatus(0);
                            } else {
                                //不可选状态
                                mUiData.getAdapters().get(2).getAttributeMembersEntities().get(i).setStatus(2);
                            }
                        }
                        dropChoicesNotInStock();
                        break;
                }
                //全部规格都选择后刷新
                if (mUiData.skus.size() == mUiData.getAdapters().size()) {
                    mUiData.refreshSelect();
                }

            } else {
                ToastUtl.showLongToast("请先选择" + mUiData.goodsModelData.getAttributes().get(0).getName());
            }


        } else if (current == 2) {
            //三行规格
            if (mUiData.skus.size() >= 3) {
                // Third row: the old choice is replaced, and a new one is added only when both
                // rows above already have choices.
                mUiData.skus.remove(2);
            }
            if (mUiData.skus.size() >= 2) {

                mUiData.skus.add(2, mUiData.getAdapters().get(current).getCurrentSelectedItem().getName());
                // Only the tapped member and the previous selection change status here; members at
                // 2 keep it.
                for (int i = 0; i < mUiData.getAdapters().get(current).getAttributeMembersEntities().size(); i++) {
                            if (mUiData.getAdapters().get(current).getCurrentSelectedItem().getAttributeMemberId()
                                    == mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).getAttributeMemberId()) {

                                mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).setStatus(1);

                            } else if(mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).getStatus()==1){

                                mUiData.getAdapters().get(current).getAttributeMembersEntities().get(i).setStatus(0);
                            }
                        }

                // There is no stock check here, because the tap check at the top already rejects
                // members marked unavailable.
                if(mUiData.skus.size() == mUiData.getAdapters().size()) {
                    mUiData.refreshSelect();
                }

            }else if(mUiData.skus.size() ==1){
                ToastUtl.showLongToast("请先选择" + mUiData.goodsModelData.getAttributes().get(1).getName());
            }else if(mUiData.skus.size() ==0){
                ToastUtl.showLongToast("请先选择" + mUiData.goodsModelData.getAttributes().get(0).getName());
            }


        }

        // The cases fall through without break, so every row from the last down to the first is
        // redrawn, e.g. three rows notify adapters 2, 1 and 0; any other count redraws nothing.
        switch (mUiData.getAdapters().size()) {
            case 3:
                mUiData.getAdapters().get(2).notifyDataSetChanged();
            case 2:
                mUiData.getAdapters().get(1).notifyDataSetChanged();
            case 1:
                mUiData.getAdapters().get(0).notifyDataSetChanged();
                break;

        }
    }

    /**
     * The lower-row choices stay only while they and the values above them make a SKU in stock
     * (result keys partial combinations too, e.g. "Red,XL"): the last one goes until they do, and
     * the SKU chosen before goes with it.
     */
    private void dropChoicesNotInStock() {
        // Holds the model found for the joined key, so the stock test reuses it instead of looking
        // it up again.
        BaseSkuModel kept;
        // E.g. skus ["Red","XL","Cotton"] with no "Red,XL,Cotton" entry loses "Cotton" and clears
        // currentSkuBean, then stops if "Red,XL" has stock above 0; the size test keeps the top
        // choice, and a list of one or none never enters the loop.
        while (mUiData.skus.size() > 1 && ((kept = mUiData.getResult().get(TextUtils.join(",", mUiData.skus))) == null || kept.getStock() <= 0)) {
            mUiData.skus.remove(mUiData.skus.size() - 1);
            mUiData.currentSkuBean = null;
        }
    }
}
