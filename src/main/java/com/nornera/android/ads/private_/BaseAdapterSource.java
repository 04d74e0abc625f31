/*
 * Adapts a ListView-style BaseAdapter to the AdapterSource interface by forwarding each call to
 * the wrapped adapter.
 */
package com.nornera.android.ads.private_;

import android.widget.BaseAdapter;

public class BaseAdapterSource implements AdapterSource
{

  public BaseAdapter adapter;

  public BaseAdapterSource(BaseAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public int getCount()
  {
    return adapter.getCount();
  }

  @Override
  public int getViewTypeCount()
  {
    return adapter.getViewTypeCount();
  }

  /**
   * Example: an adapter reporting 3 view types uses 0 to 2, so ads are given type 3.
   */
  @Override
  public int getAdViewType()
  {
    // The first view type index that the adapter does not use
    return adapter.getViewTypeCount();
  }

  @Override
  public int getItemViewType(int position)
  {
    return adapter.getItemViewType(position);
  }

  @Override
  public long getItemId(int i)
  {
    return adapter.getItemId(i);
  }

  @Override
  public Object getItem(int i)
  {
    return adapter.getItem(i);
  }
}
