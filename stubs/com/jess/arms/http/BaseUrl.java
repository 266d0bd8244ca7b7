// Stand-in for MVPArms (com.jess.arms): a base URL that is resolved when the HTTP client is first built, not when the app starts.
package com.jess.arms.http;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;

public interface BaseUrl {
    @NonNull
    HttpUrl url();
}
