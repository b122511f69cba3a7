/*
 * One process-wide map from file path to AudioPlayer, so a list row rebuilt for a path can find
 * the player already playing it.
 */
package cn.telvobex.support.download;

import java.util.HashMap;
import java.util.Map;

/**
 * 按文件路径共享的播放器，列表中的视图回收后仍能找回正在播放的播放器。
 */
public class AudioPlayerManager {

    private static AudioPlayerManager instance;

    private final Map<String, AudioPlayer> players = new HashMap<>();

    public static synchronized AudioPlayerManager getInstance() {
        if (instance == null)
            instance = new AudioPlayerManager();
        return instance;
    }

    public AudioPlayer getPlayer(String path) {
        return players.get(path);
    }

    /**
     * 返回该路径共享的播放器，没有时把player登记为该路径的播放器
     */
    public AudioPlayer obtainPlayer(String path, AudioPlayer player) {
        // The first player registered for a path wins; a later caller's own instance is returned
        // to no one and goes unused.
        AudioPlayer shared = players.get(path);
        if (shared == null) {
            shared = player;
            players.put(path, shared);
        }
        return shared;
    }

    /**
     * 停止并释放所有播放器
     */
    public void release() {
        // Each player is released before the map is cleared, so no player keeps playing once it
        // can no longer be found.
        for (AudioPlayer player : players.values())
            player.release();
        players.clear();
    }
}
