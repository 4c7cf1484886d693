// Stand-in for the ad SDK's package-private method captor (DynamicLoaderFallback's
// SimpleMethodCaptor): it holds the last method called on the captor's proxy.
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;

public final class MethodHolder {
    public Method method;
}
