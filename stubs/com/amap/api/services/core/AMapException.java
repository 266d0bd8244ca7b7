// Stand-in for AMap search SDK (com.amap.api.services.core): the search error.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
