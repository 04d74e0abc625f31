/*
 * Holds a Gson-parsed playlist response: the playlists under the JSON key "List" and a flag under
 * "SimilarPlaylists", exposed through plain getters and setters.
 */
package com.fennenex.ouvirmusica.Backend.API.Objs;

import com.google.gson.annotations.SerializedName;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

import java.util.List;

import unnamed.MusicPlaylist;

public class Playlists implements ProGuardSafe {

   @SerializedName("List")
   public List<MusicPlaylist>   list;
   @SerializedName("SimilarPlaylists")
   public boolean similarPlaylists;
   
   public Playlists() {
   }

   public List<MusicPlaylist> getList() {
      return this.list;
   }
   
   public boolean isSimilarPlaylists() {
      return this.similarPlaylists;
   }
   
   public void setList(List<MusicPlaylist> list) {
      this.list = list;
   }

   public void setSimilarPlaylists(boolean similarPlaylists) {
      this.similarPlaylists = similarPlaylists;
   }
}
