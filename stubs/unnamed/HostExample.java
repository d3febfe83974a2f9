// Example host: plays the host program's part, loading the library's parts from the data in stubs/data.
package unnamed;

import java.io.File;
import java.nio.file.Files;
import net.runelite.api.Animation;
import net.runelite.api.Texture;

public class HostExample {
    public static void main(String[] args) throws Exception {
        File data = new File(args.length > 0 ? args[0] : "stubs/data");
        GameContext.clientInstance = new HostClient();

        // A player list: create, add and remove one player, then show what the host was told.
        PlayerState view = new PlayerState();
        PlayerState.views.put(0, view);
        PlayerList list = new PlayerList(1);
        list.reset(-1, (byte) 0);
        list.appearance = new Appearance(new byte[] {'H', 'o', 's', 't', 0, 0, 0, 0});
        Player player = PlayerList.createPlayer(list, 1, view);
        list.addPlayer(player, 0);
        PlayerList.removePlayerStatic(list, player, 0);
        Callbacks callbacks = GameContext.clientInstance.getCallbacks();
        System.out.println("deferred events: " + names(callbacks.deferred) + ", posted events: " + names(callbacks.posted));

        // A texture from its definition and its sprite, before and after one frame of scrolling.
        byte[] definition = Files.readAllBytes(new File(data, "textures/0/0").toPath());
        AnimatedTexture animated = new AnimatedTexture(new SpriteDecoder(definition));
        animated.loadPixels(1.0, 64, new Archive(new File(data, "sprites")));
        Texture texture = animated;
        System.out.println("texture pixels (0,0) (0,1) (0,2): " + pixels(texture));
        animated.scrollFrame(1);
        System.out.println("after one scroll frame:          " + pixels(texture));

        // A sequence by id from the config archive, read through the host's Animation view.
        Archives.configs = new Archive(new File(data, "configs"));
        Animation animation = SeqAnimation.loadSequence(1);
        System.out.println("sequence 1: frames " + animation.getNumFrames() + ", duration " + animation.getDuration());
    }

    static String names(java.util.List<Object> events) {
        StringBuilder text = new StringBuilder();
        for (Object event : events) {
            text.append(text.length() > 0 ? " " : "").append(event.getClass().getSimpleName());
        }
        return "[" + text + "]";
    }

    static String pixels(Texture texture) {
        int[] pixels = texture.getPixels();
        return String.format("%06x %06x %06x", pixels[0], pixels[64], pixels[128]);
    }
}
