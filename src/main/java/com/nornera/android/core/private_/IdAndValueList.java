/*
 * Keeps ids and values in two parallel lists, so index i of one pairs with index i of the other.
 * add is the only method here that appends, and it appends to both lists together, which keeps
 * their lengths equal.
 */
package com.nornera.android.core.private_;

import java.util.ArrayList;
import java.util.List;

public class IdAndValueList<E>
{
    public ArrayList<Long> mIdList = new ArrayList<Long>();
    public ArrayList<E>    mValueList = new ArrayList<E>();

    public void add(long id, E value)
    {
        mIdList.add(id);
        mValueList.add(value);
    }

    public E getValue(int i)
    {
        return mValueList.get(i);
    }

    public int size()
    {
        return mIdList.size();
    }

    public boolean isEmpty()
    {
        return mIdList.size() == 0;
    }

    @Override
    public String toString()
    {
        return "IdAndValueList{" +
                "mIdList=" + mIdList +
                ", mValueList=" + mValueList +
                '}';
    }

    public List<E> getValues()
    {
        // Returns the live backing list, so adding or removing through it breaks the pairing with
        // the id list.
        return mValueList;
    }

    public long getId(int i)
    {
        return mIdList.get(i);
    }

    public long getIdForValue(E value)
    {
        // Matches by equals; with duplicate values only the first one's id is returned, and -1
        // when none matches.
        int index = mValueList.indexOf(value);
        if(index > -1)
        {
            return mIdList.get(index);
        }
        else
        {
            return -1;
        }
    }

    public List<Long> getIds()
    {
        return mIdList;
    }
}
