/*
 * Forwards errors reported through ErrorCallback to the shared Logger, tagged with the tag and ad
 * category given at construction.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.ErrorCallback;

public class AdErrorHandler implements ErrorCallback
{

  public Logger logger;
  public LogCategory.Type adType;
  public String tag;

  public AdErrorHandler(Logger logger, LogCategory.Type adType, String tag)
  {
    this.logger = logger;
    this.adType = adType;
    this.tag = tag;
  }

  @Override
  public void onError(Throwable exception)
  {
    // A null logger makes the handler a silent no-op instead of throwing.
    if (logger != null)
    {
      logger.logError(tag, exception, adType, false);
    }
  }

}
