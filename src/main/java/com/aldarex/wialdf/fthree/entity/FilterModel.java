package com.aldarex.wialdf.fthree.entity;

import com.aldarex.wialdf.fthree.R;
import com.hw.photomovie.filter.MovieFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A filter of the album maker: its name and its icon, which also names it to initFilter.
 */
public class FilterModel {

    /**
     * The first one is the original look, the maker's default.
     */
    private static final List<FilterModel> MODELS = Arrays.asList(
            new FilterModel("原图", R.mipmap.filter_none),
            new FilterModel("黑白", R.mipmap.filter_gray),
            new FilterModel("暖色", R.mipmap.filter_warm),
            new FilterModel("冷色", R.mipmap.filter_cool));

    private final String name;
    private final int icon;

    public FilterModel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public static List<FilterModel> getAlbumModel() {
        return new ArrayList<>(MODELS);
    }

    /**
     * The renderer's filter for the given icon; null, no filter, for the original look.
     */
    public static MovieFilter initFilter(int icon) {
        for (FilterModel model : MODELS.subList(1, MODELS.size())) {
            if (model.icon == icon) {
                return new MovieFilter(model.name);
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
