/*
 * Read access to an ordered list of Artist messages, shared by Artists and its Builder, whose
 * getListList returns an unmodifiable view of it.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.top;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;

public interface ArtistsOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();

    
    java.util.List<Artist> 
            getListList();
    
    Artist getList(int index);
    
    int getListCount();
}
