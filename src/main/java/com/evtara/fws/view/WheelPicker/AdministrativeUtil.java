/*
 * Loads the province, city and district tree from a bundled JSON asset with Gson, and turns a
 * selection into the column lists for a cascading picker.
 */
package com.evtara.fws.view.WheelPicker;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 读取assets中的行政区划数据，并生成地区选择器的各列数据
 */
public class AdministrativeUtil {

    public static final String ASSET_NAME = "administrative.json";

    public static AdministrativeMap loadAdministrativeMap(Context context) {
        // try-with-resources closes the reader, and an unreadable asset is rethrown unchecked so
        // callers need not handle IOException.
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET_NAME), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, AdministrativeMap.class);
        } catch (IOException e) {
            throw new IllegalStateException("无法读取" + ASSET_NAME, e);
        }
    }

    /**
     * 按选中的下标生成省、市、区各列
     *
     * @param selection 各级选中的下标，可为空
     * @param levels    列数：1 省，2 省市，3 省市区；0 为全部三级
     */
    public static List<List<?>> buildPickData(AdministrativeMap map, List<Integer> selection, int levels) {
        // Levels outside 1 to 3, such as 0 or 5, fall back to all three columns.
        int count = levels <= 0 || levels > 3 ? 3 : levels;
        List<List<?>> data = new ArrayList<>();
        List<AdministrativeMap.Province> provinces = map.provinces;
        data.add(provinces);
        if (count > 1) {
            AdministrativeMap.Province province = provinces.get(index(selection, 0, provinces.size()));
            data.add(province.cities);
            if (count > 2) {
                // A province with no cities yields an empty district column instead of failing on
                // get.
                data.add(province.cities.isEmpty() ? Collections.emptyList()
                        : province.cities.get(index(selection, 1, province.cities.size())).districts);
            }
        }
        return data;
    }

    private static int index(List<Integer> selection, int level, int size) {
        // A missing, null, negative or too-large index becomes 0; e.g. selection [2, 7] with 5
        // cities picks city 0 of province 2.
        int i = selection != null && level < selection.size() && selection.get(level) != null ? selection.get(level) : 0;
        return i >= 0 && i < size ? i : 0;
    }
}
