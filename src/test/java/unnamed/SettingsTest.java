/*
 * Tests how audio settings are saved and how a change of sound volume spreads to the stored
 * setting, pending tracks, playing tracks and their players. The audio classes keep their state in
 * static fields, so reset replaces or clears all of it before each test. Stub classes record calls
 * in lists (player volumes, ready checks, stops, play calls), and the tests assert on those lists.
 * Track volumes are compared after multiplying by a fixed constant.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class SettingsTest {
    /**
     * Multiplier applied to a track's volume field before comparing it with a plain volume.
     */
    static final int VOLUME_READ = -119473103;

    @Before
    public void reset() {
        Refresher.audioSettings = new Preferences();
        GameContext.instance = new GameInstance();
        AudioTracks.pending = new ArrayList();
        AudioTracks.playing = new ArrayList();
        AudioState.active = false;
        AudioChecks.ready = false;
        AudioChecks.asked.clear();
        AudioPlayer.calls.clear();
        AudioControl.stops.clear();
        // Starts true in every test, so a test can tell whether a volume change cleared it.
        client.audioPending = true;
    }

    static AudioTrack track() {
        AudioTrack track = new AudioTrack();
        track.player = new TrackPlayer();
        return track;
    }

    @Test
    public void saveConfigAsyncWritesTheSnapshotOnTheExecutor() throws Exception {
        Path file = Files.createTempFile("prefs", ".dat");
        // The path is deleted so that the test can tell whether the queued task is what creates
        // the file.
        Files.delete(file);
        List<Runnable> queued = new ArrayList<>();
        // The executor only collects tasks, so nothing is written until the test runs one.
        GameContext.instance.executor = queued::add;
        Refresher.audioSettings.file = file.toString();
        Refresher.audioSettings.storeVolume(77, (byte) 0);
        EntityUpdater.saveConfigAsync(0);
        // The volume changes after the save call, yet the file holds 77: the saved data is taken
        // when saveConfigAsync is called.
        Refresher.audioSettings.storeVolume(5, (byte) 0);
        assertFalse(Files.exists(file));
        queued.get(0).run();
        assertArrayEquals(new byte[] {77}, Files.readAllBytes(file));
        Files.delete(file);
    }

    @Test
    public void volumeIsClampedAndAnUnchangedVolumeTouchesNothing() {
        // 300 is clamped to 255.
        EntityUpdater.setSoundVolume(300, 0);
        assertEquals(255, SettingsAccess.getVolume(Refresher.audioSettings, 0));
        AudioTrack playing = track();
        AudioTracks.playing.add(playing);
        AudioChecks.ready = true;
        // Setting the volume to its current value of 255 does nothing: no track volume, no player
        // call, no ready check, no stop, and audioPending stays set.
        EntityUpdater.setSoundVolume(255, 0);
        assertEquals(0, playing.volume);
        assertTrue(playing.player.volumes.isEmpty() && AudioChecks.asked.isEmpty() && AudioControl.stops.isEmpty());
        assertTrue(client.audioPending);
    }

    @Test
    public void raisingFromZeroRestartsThePendingTracks() {
        AudioState.active = true;
        AudioTracks.delay = 10 * -1893584859;
        AudioTracks.fadeIn = 20 * -803571053;
        AudioTracks.fadeOut = 30 * -1147429565;
        AudioTracks.interval = 40 * -1886104779;
        AudioTrack pending = track();
        pending.stopRequested = pending.fadingOut = pending.volumeLocked = pending.finished = true;
        pending.currentVolume = 9;
        AudioTracks.pending.add(pending);
        // Going from 0 to 100 while audio is active restarts the pending tracks with one play
        // call. That call carries the delay, fade-in, fade-out and interval values and false, and
        // the tracks' flags are cleared.
        EntityUpdater.setSoundVolume(100, 0);
        assertEquals(List.of(Arrays.asList(List.of(pending), 10, 20, 30, 40, false)), AudioPlayer.calls);
        assertFalse(pending.stopRequested || pending.fadingOut || pending.volumeLocked || pending.finished);
        assertSame(SoundDefaults.defaultEffect, pending.effect);
        assertEquals(100, pending.volume * VOLUME_READ);
        assertEquals(0f, pending.currentVolume, 0f);
        assertFalse(client.audioPending);
        assertEquals(100, SettingsAccess.getVolume(Refresher.audioSettings, 0));
    }

    @Test
    public void loweringToZeroStopsPlayback() {
        Refresher.audioSettings.storeVolume(100, (byte) 0);
        AudioState.active = true;
        // Going from 100 to 0 while active makes one stop call with arguments (0, 0) and clears
        // audioPending.
        EntityUpdater.setSoundVolume(0, 0);
        assertEquals(List.of(List.of(0, 0)), AudioControl.stops);
        assertFalse(client.audioPending);
        assertEquals(0, SettingsAccess.getVolume(Refresher.audioSettings, 0));
    }

    @Test
    public void otherChangesSetPlayingTracksAndTheReadyFirstPlayer() {
        Refresher.audioSettings.storeVolume(100, (byte) 0);
        AudioTrack first = track(), second = track();
        // The null entry is skipped. Every track gets the new volume, but only the first track's
        // player receives it.
        AudioTracks.playing.addAll(Arrays.asList(first, null, second));
        AudioChecks.ready = true;
        EntityUpdater.setSoundVolume(50, 0);
        assertEquals(50, first.volume * VOLUME_READ);
        assertEquals(50, second.volume * VOLUME_READ);
        assertEquals(List.of(50), first.player.volumes);
        assertEquals(50f, first.currentVolume, 0f);
        assertTrue(second.player.volumes.isEmpty());
        assertEquals(50, SettingsAccess.getVolume(Refresher.audioSettings, 0));
    }

    @Test
    public void aLockedOrUnreadyFirstPlayerIsLeftAlone() {
        Refresher.audioSettings.storeVolume(100, (byte) 0);
        AudioTrack first = track();
        AudioTracks.playing.add(first);
        // With the checks not ready, the first player is asked but not given a volume.
        EntityUpdater.setSoundVolume(50, 0);
        first.volumeLocked = true;
        AudioChecks.ready = true;
        // The player is asked again, but the locked track's player still receives no volume; only
        // the track's own field changes.
        EntityUpdater.setSoundVolume(60, 0);
        assertEquals(60, first.volume * VOLUME_READ);
        assertTrue(first.player.volumes.isEmpty());
        assertEquals(List.of(first.player, first.player), AudioChecks.asked);
    }
}
