/*
 * Shows a two-column grid of icons from ThisUtils.getIcon and two buttons, diy and start, and each
 * action waits for a video ad. A grid tap stores its position in checkPos, and a button tap stores
 * the view id in clickPos. fragmentAdClose then opens PictureEditorActivity for the pending action
 * and resets every marker. Pull-to-refresh only closes the header again.
 */
package com.aldarex.wialdf.fthree.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.activity.PictureEditorActivity;
import com.aldarex.wialdf.fthree.ad.AdFragment;
import com.aldarex.wialdf.fthree.adapter.Tab3Adapter;
import com.aldarex.wialdf.fthree.decoration.GridSpaceItemDecoration;
import com.aldarex.wialdf.fthree.entity.MemeModel;
import com.aldarex.wialdf.fthree.util.ThisUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private Tab3Adapter adapter2;
    private List<Integer> data;
    private String item;
    private int imgPos = -1;
    /**
     * Id of the tapped button, or -1 when none is pending.
     */
    private int clickPos = -1;
    /**
     * Grid position of the tapped icon, or -1 when none is pending.
     */
    private int checkPos = -1;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void init() {
        list2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list2.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(),14), QMUIDisplayHelper.dp2px(getContext(),12)));
        // An item's position in this list is the value sent to the editor as checkPos.
        adapter2 = new Tab3Adapter(ThisUtils.getIcon());
        list2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                checkPos = position;
                showVideoAd();
            }
        });
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setPrimaryColorsId(R.color.transparent, R.color.black);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Both buttons share one handler and lead to the same editor launch.
     */
    @OnClick({R.id.diy, R.id.start})
    public void onClick(View view) {
        clickPos = view.getId();
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        list2.post(new Runnable() {
            @Override
            public void run() {
                // The markers are checked in the order imgPos, clickPos, checkPos, so a pending
                // button tap wins over a pending grid tap; only one action runs per ad close.
                if (imgPos != -1) {
                    ImagePreview.getInstance().setContext(requireContext()).setIndex(imgPos).setImageList(MemeModel.getDatas5()).setShowCloseButton(true)
                            .setShowDownButton(true).start();
                } else if (clickPos != -1) {
                    if (clickPos == R.id.diy || clickPos == R.id.start) {
                        intent = new Intent(getContext(), PictureEditorActivity.class);
                        // Either button opens the editor with type 2 and a fixed checkPos of 19,
                        // whatever was tapped in the grid.
                        intent.putExtra("type", 2);
                        intent.putExtra("checkPos", 19);
                        startActivity(intent);
                    }
                } else if (checkPos != -1) {
                    intent = new Intent(getContext(), PictureEditorActivity.class);
                    // A grid tap uses type 3 with the real position; for example, the third icon
                    // sends checkPos 2.
                    intent.putExtra("type", 3);
                    intent.putExtra("checkPos", checkPos);
                    startActivity(intent);
                }
                // All markers are cleared even when nothing ran, so a later ad close without a new
                // tap does nothing.
                imgPos = -1;
                clickPos = -1;
                checkPos = -1;
            }
        });
    }
}
