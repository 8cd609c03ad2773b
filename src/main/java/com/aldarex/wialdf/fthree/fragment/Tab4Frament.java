/*
 * Shows the saved albums from the LitePal database in a two-column grid, highest id first, and
 * puts both playing an album and making one behind a video ad. A tap only records what was asked
 * for: the button's view id in clickPos or the tapped album in model. Then it calls showVideoAd.
 * When the ad closes, fragmentAdClose acts on that stored state and resets it. It also registers a
 * media picker whose result with request code 1 opens the picture editor, and onResume reloads the
 * album list each time the fragment comes back.
 */
package com.aldarex.wialdf.fthree.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.activity.MakeAlbumActivity;
import com.aldarex.wialdf.fthree.activity.PictureEditorActivity;
import com.aldarex.wialdf.fthree.activity.SimplePlayer;
import com.aldarex.wialdf.fthree.ad.AdFragment;
import com.aldarex.wialdf.fthree.adapter.AlbumAdapter;
import com.aldarex.wialdf.fthree.decoration.GridSpaceItemDecoration;
import com.aldarex.wialdf.fthree.entity.ElectronicAlbumModel;
import com.aldarex.wialdf.fthree.entity.PickerMediaParameter;
import com.aldarex.wialdf.fthree.view.PickerMediaContract;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

public class Tab4Frament extends AdFragment {


    @BindView(R.id.list1)
    RecyclerView list1;


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private List<String> data;
    /**
     * Registered in onAttach, which comes before the fragment is created, as the activity result
     * API requires.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerMedia;

    private Intent intent;

    private AlbumAdapter adapter1;
    /**
     * The album tapped in the grid, kept until the ad closes and then cleared.
     */
    private ElectronicAlbumModel model;
    /**
     * -1 means no button press is pending. Otherwise it holds the pressed button's view id, read
     * in fragmentAdClose.
     */
    private int clickPos = -1;
    private List<ElectronicAlbumModel> myModels;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a picker result with request code 1 opens the editor, and it passes only the first
        // picked item's path. Cancelled picks and other request codes are ignored.
        pickerMedia = registerForActivityResult(new PickerMediaContract(), (result) -> {
            // 回调
            if (result.isPicker()) {
                switch (result.getRequestCode()) {
                    case 1:


                        intent = new Intent(getContext(), PictureEditorActivity.class);
                        intent.putExtra("paramsPath", result.getResultData().get(0).getPath());
                        intent.putExtra("type", 1);
                        startActivity(intent);

                        break;

                }
            }
        });
    }

    @Override
    protected void init() {
        // Ordering by id descending puts the rows with the highest ids at the top of the grid.
        myModels = LitePal.order("id desc").find(ElectronicAlbumModel.class);
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // The spacings of 15dp and 12dp are converted to pixels for the current screen density
        // before they are given to the decoration.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 15), QMUIDisplayHelper.dp2px(getContext(), 12)));
        adapter1 = new AlbumAdapter(myModels);
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

                // Playback does not start here; the stored model is played in fragmentAdClose
                // after the ad.
                model = adapter1.getItem(position);
                showVideoAd();

            }
        });
        // Shown whenever the adapter's list is empty, for example when there are no album rows
        // yet.
        adapter1.setEmptyView(R.layout.empty_view);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setPrimaryColorsId(R.color.transparent, R.color.black);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The refresh ends at once without querying again; new data is loaded in onResume.
                smartRefreshLayout.finishRefresh();
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }


    @OnClick({R.id.diy, R.id.make})
    public void onClick(View view) {
        // Setting clickPos marks a button press, which fragmentAdClose checks before any stored
        // album.
        clickPos = view.getId();
        showVideoAd();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Querying again on every resume picks up rows changed while the fragment was out of view,
        // and setNewInstance swaps the adapter's whole list.
        myModels = LitePal.order("id desc").find(ElectronicAlbumModel.class);
        adapter1.setNewInstance(myModels);
    }

    @Override
    protected void fragmentAdClose() {
        // Posting to the list's queue runs the action on the UI thread after the current ad-close
        // callback has returned.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // A pending button press wins over a stored album. If neither is set, nothing is
                // launched.
                if (clickPos != -1) {
                    switch (clickPos) {
                        case R.id.diy:
                        case R.id.make:

                            startActivity(new Intent(mActivity, MakeAlbumActivity.class));
                            break;
                    }
                }else {

                    if (model != null)
                        SimplePlayer.playVideo(mActivity,model.getName(),model.getPath());
                }

                // Both are reset so that a later ad close cannot replay an old action.
                clickPos = -1;
                model = null;
            }
        });

    }
}
