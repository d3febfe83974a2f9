package unnamed;

public class FrameKeyframe {
    FrameKeyframe(int idValue, int firstByte, int secondByte, int thirdByte, int fourthByte) {
    }
}
