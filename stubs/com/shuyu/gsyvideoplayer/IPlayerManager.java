// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the media player a player view plays through.
package com.shuyu.gsyvideoplayer;

public interface IPlayerManager {
}
