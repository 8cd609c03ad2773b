/*
 * Hosts a row of five tab buttons over a non-swipeable pager of five share pages, plus a grid of
 * saved MyModel rows read through LitePal. A tap on a saved row or on the diy button only records
 * a pending action in previewImg or clickPos and calls showVideoAd. fragmentAdClose then carries
 * out that action on the UI thread through list1.post. The diy action launches a media picker
 * registered in onAttach, and a result with request code 1 opens PictureEditorActivity with the
 * picked file's path. The saved grid is read again, newest first, on every onResume.
 */
package com.aldarex.wialdf.fthree.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.activity.PictureEditorActivity;
import com.aldarex.wialdf.fthree.ad.AdFragment;
import com.aldarex.wialdf.fthree.adapter.Tab2Adapter3;
import com.aldarex.wialdf.fthree.adapter.TabAdapter;
import com.aldarex.wialdf.fthree.base.BaseFragment;
import com.aldarex.wialdf.fthree.decoration.GridSpaceItemDecoration;
import com.aldarex.wialdf.fthree.entity.MyModel;
import com.aldarex.wialdf.fthree.entity.PickerMediaParameter;
import com.aldarex.wialdf.fthree.view.PickerMediaContract;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private Tab2Adapter3 adapter1;
    private ArrayList<BaseFragment> mPages = new ArrayList<BaseFragment>();
    private TabAdapter tabAdapter;
    /**
     * This order must match the page order in initPages and the indices in the tab click switch;
     * the name at index i selects page i.
     */
    private String[] tabNames = {"全部", "情侣", "个性", "卡通", "文艺"};
    private List<String> data;
    private int imgPos = -1;
    private List<MyModel> myModels;
    private int clickPos=-1;
    private int banPos=-1;
    private Intent intent;
    private ActivityResultLauncher<PickerMediaParameter> pickerMedia;
    /**
     * The image of the tapped saved row, held until the ad closes; null means no preview is
     * pending.
     */
    private String previewImg;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered in onAttach because the Activity Result API requires registration before the
        // fragment is started; the callback runs when the picker returns.
        pickerMedia=registerForActivityResult(new PickerMediaContract(), result -> {
            if (result.isPicker()){
                // Only request code 1, the code used by the diy launch, opens the editor, passing
                // the first picked item's path as paramsPath with type 1.
                if (result.getRequestCode()==1){
                    intent = new Intent(getContext(), PictureEditorActivity.class);
                    intent.putExtra("paramsPath", result.getResultData().get(0).getPath());
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void init() {
        tabAdapter = new TabAdapter(Arrays.asList(tabNames));
        btnList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        btnList.setAdapter(tabAdapter);
        initPages();
        pager.setCurrentItem(0);
        tabAdapter.setBtnListener(new TabAdapter.Listener() {
            @Override
            public void click(String s) {
                // Maps a tab name to its pager index; a null or unknown name leaves the page
                // unchanged.
                if (s!=null){
                    switch (s){
                        case "全部":
                            pager.setCurrentItem(0);
                            break;
                        case "情侣":
                            pager.setCurrentItem(1);
                            break;
                        case "个性":
                            pager.setCurrentItem(2);
                            break;
                        case "卡通":
                            pager.setCurrentItem(3);
                            break;
                        case "文艺":
                            pager.setCurrentItem(4);
                            break;
                    }
                }
            }
        });

        // Rows come newest first by descending id, so grid position 0 is the most recent model.
        myModels = LitePal.order("id desc").find(MyModel.class);
        list1.setLayoutManager(new GridLayoutManager(getContext(),5));
        list1.addItemDecoration(new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(getContext(),10), QMUIDisplayHelper.dp2px(getContext(),10)));
        adapter1 = new Tab2Adapter3(myModels);
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The image is copied out now, and the preview after the ad shows it alone rather
                // than the whole list.
                previewImg = adapter1.getItem(position).getImg();
                showVideoAd();
            }
        });
        // Shown while the query returns no rows.
        adapter1.setEmptyView(R.layout.empty_view);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setPrimaryColorsId(R.color.transparent, R.color.white);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the pull-to-refresh at once; the grid is reloaded only in onResume, not
                // here.
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.diy})
    public void onClick(View view){
        // Stores the clicked view's id; fragmentAdClose acts only when it equals R.id.diy.
        clickPos=view.getId();
        showVideoAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rows are queried again on every resume and handed to the adapter as a new list, so
        // rows saved while another screen was open appear; init must have created adapter1 before
        // this runs.
        myModels = LitePal.order("id desc").find(MyModel.class);
        adapter1.setNewInstance(myModels);
    }

    @Override
    protected void fragmentAdClose() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // Pending actions are checked in order: imgPos, then previewImg, then clickPos. All
                // of them are reset afterwards, so each ad close runs at most one action.
                if (imgPos!=-1){
                    ImagePreview.getInstance().setContext(requireContext()).setIndex(imgPos).setImageList(data).setShowCloseButton(true)
                            .setShowDownButton(true).start();
                }else if (previewImg!=null){
                    // A single saved image is previewed with its download button hidden, unlike
                    // the previews on the share pages.
                    ImagePreview.getInstance().setContext(requireContext()).setImage(previewImg).setShowCloseButton(true)
                            .setShowDownButton(false).start();
                }else if (clickPos!=-1){
                    if (clickPos==R.id.diy){
                        // Request code 1 here is the code the picker callback in onAttach checks
                        // for.
                        pickerMedia.launch(new PickerMediaParameter().picture().min(1).requestCode(1));
                    }
                }
                previewImg=null;
                imgPos=-1;
                clickPos=-1;
                banPos=-1;
            }
        });
    }

    private void initPages() {
        // Builds five fresh page instances in the same order as tabNames; the child fragment
        // manager ties them to this fragment.
        mPages = new ArrayList<>();
        mPages.add(new ShareFragment());
        mPages.add(new ShareFragment2());
        mPages.add(new ShareFragment3());
        mPages.add(new ShareFragment4());
        mPages.add(new ShareFragment5());
        pager.setAdapter(new PagerAdapter(getChildFragmentManager(), mPages));
        // With swiping off, the page changes only through the tab buttons.
        pager.setSwipeable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    /**
     * Serves the prebuilt page instances by position; the count is the list size, which is five
     * here.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragmentList;

        public PagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
