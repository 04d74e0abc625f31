package com.nornera.android.ads.private_;

import androidx.recyclerview.widget.RecyclerView;

import com.nornera.android.ads.R;

import java.util.HashSet;
import java.util.Set;

public class RecyclerAdapterSource implements AdapterSource
{

  public RecyclerView.Adapter adapter;

  public RecyclerAdapterSource(RecyclerView.Adapter adapter)
  {
    this.adapter = adapter;
  }

  /**
   * @return a set containing all the existing view types of this adapter.
   */
  private Set<Integer> getDistinctViewTypes()
  {
    Set<Integer> result = new HashSet<>();

    int count = adapter.getItemCount();

    for (int i = 0; i < count; i++)
    {
      result.add(adapter.getItemViewType(i));
    }

    return result;
  }

  @Override
  public int getCount()
  {
    return adapter.getItemCount();
  }

  @Override
  public int getViewTypeCount()
  {
    // Counts only the types present among the current items, not every type the adapter could
    // return.
    return getDistinctViewTypes().size();
  }

  @Override
  public int getAdViewType()
  {
    // Get a view type that doesn't exist in this adapter.
    int result = R.id.ilm_native_ad;
    // Starts at the resource id and steps up until the value is free, so the result never clashes
    // with a type in the current items.
    Set<Integer> viewTypes = getDistinctViewTypes();
    while (viewTypes.contains(result))
    {
      result++;
    }

    return result;
  }

  @Override
  public int getItemViewType(int position)
  {
    return adapter.getItemViewType(position);
  }

  @Override
  public long getItemId(int position)
  {
    return adapter.getItemId(position);
  }

  @Override
  public Object getItem(int position)
  {
    // RecyclerView.Adapter has no getItem, so the item data is not available

    return null;
  }

}
