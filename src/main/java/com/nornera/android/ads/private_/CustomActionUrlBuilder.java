/*
 * Builds a custom action URL from the fixed scheme, '://' and the action type's string form as
 * host, then has UrlUtils append the parameters as a query string.
 */
package com.nornera.android.ads.private_;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.util.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class CustomActionUrlBuilder
{
  public static String buildActionUrl(@NonNull CustomActionType actionType, @Nullable Map<String, Object> actionParams) throws UnsupportedEncodingException {
    StringBuilder builder = new StringBuilder();

    builder.append("ubee")
            .append("://")
            .append(actionType);

    return UrlUtils.appendQuery(builder.toString(), actionParams);
  }
}
