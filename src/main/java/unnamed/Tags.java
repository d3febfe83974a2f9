package unnamed;

public class Tags {
    static long create(int entityIndex, int tileX, int tileY, int type, boolean active, int typeId, int stateId, byte guard) {
        return 0;
    }
}
