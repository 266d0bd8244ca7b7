// Stand-in for AMap search SDK (com.amap.api.services.poisearch): POI search, which needs AMap's servers; here it searches the POIs that a run or test supplies.
// The POIs are supplied with the static PoiSearch.setPois(List<PoiItem>). searchPOIAsyn() keeps those whose title or address
// contains the keyword (an empty keyword keeps all) and, with a SearchBound, those within its radius of its centre (nearest first),
// pages them by the query's page size and number, and answers OnPoiSearchListener.onPoiSearched(result, 1000) on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /** 搜索成功的返回码 */
    private static final int CODE_AMAP_SUCCESS = 1000;

    private static final List<PoiItem> sPois = new ArrayList<>();

    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String mKeyword;
        private int mPageSize = 20;
        private int mPageNum = 1;

        public Query(String keyword, String category, String city) {
            mKeyword = keyword == null ? "" : keyword;
        }

        public void setPageSize(int pageSize) {
            mPageSize = pageSize;
        }

        /** 页码从 1 开始 */
        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint mCenter;
        private final int mRadius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            mCenter = center;
            mRadius = radiusInMeters;
        }

        float distanceTo(LatLonPoint point) {
            float[] result = new float[1];
            Location.distanceBetween(mCenter.getLatitude(), mCenter.getLongitude(),
                    point.getLatitude(), point.getLongitude(), result);
            return result[0];
        }
    }

    /** 提供可被搜索到的 POI（运行或测试用）。 */
    public static void setPois(List<PoiItem> pois) {
        sPois.clear();
        if (pois != null) {
            sPois.addAll(pois);
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        mQuery = query;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem item : sPois) {
            if (matches(item.getTitle()) || matches(item.getSnippet())) {
                if (mBound == null || mBound.distanceTo(item.getLatLonPoint()) <= mBound.mRadius) {
                    found.add(item);
                }
            }
        }
        if (mBound != null) {
            found.sort(Comparator.comparingDouble(item -> mBound.distanceTo(item.getLatLonPoint())));
        }
        int from = Math.min(found.size(), (mQuery.mPageNum - 1) * mQuery.mPageSize);
        int to = Math.min(found.size(), from + mQuery.mPageSize);
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)));
        OnPoiSearchListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, CODE_AMAP_SUCCESS);
            }
        });
    }

    private boolean matches(String text) {
        return mQuery.mKeyword.isEmpty() || (text != null && text.contains(mQuery.mKeyword));
    }
}
