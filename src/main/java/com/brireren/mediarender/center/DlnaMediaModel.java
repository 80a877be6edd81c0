/*
 * Holds the metadata of one media item: URI, title, artist, album, album icon URI and object
 * class. Every field starts as an empty string and every setter turns null into an empty string,
 * so no getter ever returns null.
 */
package com.brireren.mediarender.center;

public class DlnaMediaModel {

	private String uri = "";
	private String title = "";
	private String artist = "";
	private String album = "";
	private String albumIconUri = "";
	private String objectCls = "";
	
	public String getUrl(){
		return uri;
	}
	
	
	/**
	 * The value is assigned first and then replaced with an empty string if null, so the field
	 * never ends up null.
	 */
	public void setUrl(String uri){
		this.uri = uri;
		if (uri == null){
			this.uri = "";
		}
	}
	
	public String getTitle(){
		return title;
	}
	public void setTitle(String title){
		this.title = title;
		if (title == null){
			this.title = "";
		}
	}
	public String getArtist(){
		return artist;
	}
	public void setArtist(String artist){
		this.artist = artist;
		if (artist == null){
			this.artist = "";
		}
	}
	public String getAlbum(){
		return album;
	}
	public void setAlbum(String album){
		this.album = album;
        if (album == null){
            this.album = "";
        }
	}
	public String getAlbumUri(){
		return albumIconUri;
	}
	/**
	 * Stores into albumIconUri, the same field that getAlbumUri returns.
	 */
	public void setAlbumUri(String uri){
		this.albumIconUri = uri;
        if (uri == null){
            this.albumIconUri = "";
        }
	}
	
	public String getObjectClass(){
		return objectCls;
	}
	
	public void setObjectClass(String cls){
		this.objectCls = cls;
        if (cls == null){
            this.objectCls = "";
        }
	}

}
