/*
 * Read access to an ordered list of Album messages, shared by Albums and its Builder, whose
 * getListList returns an unmodifiable view.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.top;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;

public interface AlbumsOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();

    
    java.util.List<Album> 
            getListList();
    
    Album getList(int index);
    
    int getListCount();
}
