/*
 * Applies per-frame client updates for map icons, world entities, entity sync packets, saved
 * preferences and sound volume, all through static methods that share the global `client` state.
 * `updatePlayerState` tags a world entity, lifts it onto the terrain and adds it to the scene.
 * Only if that add succeeds and the call is not a preview does it draw the local, targeted and
 * other visible players between ordered draw passes. `readSyncUpdates` parses one packet in two
 * stages: a bit-packed section that moves, adds and removes sprites in a `PlayerState`, then a
 * byte-aligned section of per-sprite update blocks. It uses `client.removedIndices` and
 * `client.updatedIndices` as scratch lists and resets their counters on every call. Each method
 * that catches `RuntimeException` rethrows it through `ErrorWrapper` with a short method tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds only static members and is never instantiated; callers reach every method through the
 * class name.
 */
public class EntityUpdater {
    public static final int TEN = 10;
    public static final int NINE = 9;
    public static final int TWENTY_EIGHT = 28;
    public static final int TWENTY_TWO = 22;
    public static final int SIX = 6;

    // static helpers only
    EntityUpdater() throws Throwable {
        // Throwing `Error` makes every construction attempt fail, including reflective ones, so
        // the class stays a pure holder of static methods.
        throw new Error();
    }

    /**
     * Draws each registered map icon at its grid position scaled to pixels and shifted by the
     * current view, so icons move as the view scrolls. `offsetX`, `offsetY`, `mode` and `mask` are
     * handed unchanged to `IconDrawer` for every icon. Example: an icon at grid x 10 starts at
     * 10*4+2 = 42, and the view term, derived from `client.viewX` divided by 32, is then
     * subtracted.
     */
    static void addLocs(int offsetX, int offsetY, int mode, IconMask mask, int guard) {
        try {
            // `iconXs`, `iconYs` and `iconIds` are parallel arrays indexed together, so each must
            // hold at least as many entries as the icon count that bounds this loop.
            for (int index = 0; index < client.iconCount * -16749031; index++)
                IconDrawer.drawIcon(offsetX, offsetY, client.iconXs[index] * 4 + 2 - -986859555 * client.viewX / 32, client.iconYs[index] * 4 + 2 - 1951668287 * client.viewY / 32, mode, client.iconIds[index], mask, 139012382);
        } catch (RuntimeException runtimeexception) {
            // Any `RuntimeException` from drawing is rethrown wrapped with this method's tag, so a
            // failure names where it happened.
            throw ErrorWrapper.wrap(runtimeexception, ("pc.ne(" + ')'));
        }
    }

    /**
     * Builds the scene tag for a world entity, sets its height from the terrain under it,
     * refreshes it and adds it to `playerstate`'s scene. Only when that add succeeds and `preview`
     * is false does it render the entity's players and run the draw passes. The `guard` value is
     * compared at many steps: a mismatch throws `IllegalStateException`, except in the FIXED
     * branch, where it returns before any positioning.
     */
    static void updatePlayerState(PlayerState playerstate, WorldEntity worldEntity, boolean preview, int guard) {
        try {
            // An entity counts as interactive only when its config allows interaction and this is
            // not a preview. Preview calls therefore never get the interactive tag below.
            boolean interactive = false;
            if (worldEntity.config.interactive) {
                if (guard != 67970309) throw new IllegalStateException();
                if (!preview) {
                    if (guard != 67970309) throw new IllegalStateException();
                    interactive = true;
                }
            }
            // The tag stays 0 when the tag mode is NONE, or when the entity is not interactive and
            // the mode is not FIXED.
            long tag = 0L;
            boolean focused = false;
            // The entity is focused when the client's focused view id equals the entity state's
            // id, and focus is passed on to choose the tag mode.
            if (2110948989 * client.focusedViewId == worldEntity.state.id * 342219453) {
                if (guard != 67970309) throw new IllegalStateException();
                focused = true;
            }
            TagMode tagMode = worldEntity.getTagMode(focused, (byte) -16);
            // FIXED mode always yields the same tag, built with kind 5 and all-zero coordinates,
            // whatever the interactive flag says.
            if (tagMode == TagMode.FIXED) {
                if (guard != 67970309) return;
                tag = Tags.create(0, 0, 0, 5, false, 0, 0, (byte) 117);
            } else if (interactive && tagMode != TagMode.NONE) {
                boolean passive = false;
                if (TagMode.PASSIVE == tagMode) {
                    if (guard != 67970309) throw new IllegalStateException();
                    passive = true;
                }
                int entityIndex = worldEntity.getIndex(1188602398);
                // Shifting right by 7 turns fine coordinates into tile coordinates at 128 units
                // per tile. Example: x 1000 gives 1000 >> 7 = 7.
                int tileX = worldEntity.getX(-1107908804) >> 7;
                int tileY = worldEntity.getY(1777919612) >> 7;
                // `active` is the inverse of `passive`, so only a PASSIVE tag mode produces an
                // inactive tag.
                boolean active = false;
                if (!passive) {
                    if (guard != 67970309) throw new IllegalStateException();
                    active = true;
                }
                tag = Tags.create(entityIndex, tileX, tileY, 4, active, -1135520641 * worldEntity.typeId, 342219453 * playerstate.id, (byte) 117);
            }
            // The height is sampled from `playerstate`'s terrain at the entity's current x and y
            // on `playerstate`'s plane. It is stored before `update` and `addEntity` run.
            PositionHelper.setHeight(worldEntity.renderPosition, TerrainHeights.heightAt(playerstate, worldEntity.getX(-1653258001), worldEntity.getY(1777919612), 1633830575 * playerstate.plane, -983664452), 851043272);
            // Stamps the entity's own scene with the current client cycle, which marks it as seen
            // during this cycle.
            worldEntity.state.scene.lastCycle = client.cycle * -1149647067;
            worldEntity.update(preview, (byte) 88);
            // The entity is added with a fixed size of 60 and the computed tag. Rendering of its
            // players happens only when the add reports success.
            if (SceneHelper.addEntity(playerstate.scene, playerstate.plane * 1633830575, worldEntity.getX(-1046921045), worldEntity.getY(1777919612), worldEntity.getHeight(-299531812), 60, worldEntity.state.scene, worldEntity.getOrientation(-2113495321), tag, false)) {
                if (guard != 67970309) throw new IllegalStateException();
                if (!preview) {
                    // The local player is drawn first, and only when the client has local-player
                    // drawing enabled.
                    if (client.drawLocalPlayer) {
                        if (guard != 67970309) throw new IllegalStateException();
                        PlayerList.renderPlayer(worldEntity.state, 695919107 * client.localPlayerIndex, false, -1719692738);
                    }
                    // A negative target index means no player is targeted. A non-negative one is
                    // drawn only if the entity's player list actually holds that slot.
                    if (client.targetPlayerIndex * 5286717 >= 0) {
                        if (guard != 67970309) throw new IllegalStateException();
                        if (worldEntity.state.players.get(client.targetPlayerIndex * 5286717) != null) {
                            if (guard != 67970309) throw new IllegalStateException();
                            PlayerList.renderPlayer(worldEntity.state, 5286717 * client.targetPlayerIndex, false, -1410873399);
                        }
                    }
                    // Draw passes run in the order EARLY, then the remaining visible players, then
                    // MIDDLE and LATE, and `Resolver.resolve` runs last, so everything drawn is in
                    // place before resolution.
                    ViewRenderer.drawPass(worldEntity.state, DrawPass.EARLY, -1159437390);
                    PlayerState entityState = worldEntity.state;
                    int count = client.visiblePlayers.count * 1188562551;
                    int[] indices = client.visiblePlayers.indices;
                    // `count` and `indices` are read once from `client.visiblePlayers`, so the
                    // loop walks that snapshot of the visible list.
                    for (int j = 0; j < count; j++) {
                        if (guard != 67970309) throw new IllegalStateException();
                        // the local and targeted players were drawn above
                        if (client.targetPlayerIndex * 5286717 != indices[j]) {
                            // The local player was already drawn before the EARLY pass, so this
                            // branch does nothing except check the guard.
                            if (indices[j] == client.localPlayerIndex * 695919107) {
                                if (guard != 67970309) throw new IllegalStateException();
                            } else {
                                // Other players are drawn with the flag `true`, while the local
                                // and targeted players above use `false`.
                                PlayerList.renderPlayer(entityState, indices[j], true, -1987633017);
                            }
                        }
                    }
                    ViewRenderer.drawPass(worldEntity.state, DrawPass.MIDDLE, -1159437390);
                    ViewRenderer.drawPass(worldEntity.state, DrawPass.LATE, -1159437390);
                    Resolver.resolve(worldEntity.state, (byte) -93);
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, ("pc.js(" + ')'));
        }
    }

    /**
     * Applies one entity sync packet to `playerstate`. First, in bit mode, it reads how many
     * previously known entities remain, then their movement, then newly added entities up to a
     * terminator. After switching back to byte mode it reads an update-mask block for each sprite
     * that was flagged, then releases the sprites still marked for removal. It ends by checking
     * that the whole packet was consumed. Early returns and normal completion call
     * `client.onSyncEnd`, but a thrown exception skips it.
     */
    static final void readSyncUpdates(PlayerState playerstate, boolean extended, SpriteDecoder buffer, int guard) {
        // `onSyncStart` runs before the try block, so an exception it throws is not wrapped with
        // this method's tag.
        client.onSyncStart(playerstate, extended, buffer);
        try {
        	// Both counters are reset on every call, so the scratch index arrays only hold entries
        	// from this packet.
        	client.removedCount = 0;
            client.updatedCount = 0;
            // Switches the buffer to bit-level reads; `endBits` after the added-entity list
            // switches it back to byte reads.
            buffer.startBits(-705376323);
            // An 8-bit count, 0 to 255, of previously active entities that this packet still
            // describes. They come first, in the same order as the stored list.
            int knownCount = buffer.readBits(8, (byte) -11);
            // Every entity past `knownCount` in the previous active list is dropped by this
            // packet. Example: 10 stored and `knownCount` 7 means positions 7, 8 and 9 are flagged
            // for removal.
            if (knownCount < playerstate.activeIndices.size(1337270360)) {
                if (guard <= 130563681) throw new IllegalStateException();
                for (int position = knownCount; position < playerstate.activeIndices.size(-1041190627); position++) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    int entityIndex = IndexLists.get(playerstate.activeIndices, position, -213127164);
                    // The dropped index goes into `removedIndices`, which the final loop walks.
                    // The sprite itself is only released there, and only if it is still flagged.
                    client.removedIndices[(client.removedCount -= 1237027917) * -388926597 - 1] = entityIndex;
                    // The cast and dereference assume that every index in the active list has a
                    // sprite in `entities`.
                    EntitySprite entitySprite = (EntitySprite) playerstate.entities.get(entityIndex);
                    entitySprite.pendingRemoval = true;
                }
            }
            // The packet cannot describe more known entities than the client holds, so this
            // mismatch aborts parsing with an exception.
            if (knownCount > playerstate.activeIndices.size(-1943358833)) {
                if (guard <= 130563681) throw new IllegalStateException();
                throw new RuntimeException("");
            }
            // The active list is rebuilt from scratch: each entity kept below, and each new
            // entity, is added back in packet order.
            IndexLists.clear(playerstate.activeIndices, (byte) 97);
            // movement of already known entities
            for (int position = 0; position < knownCount; position++) {
                int entityIndex = IndexLists.get(playerstate.activeIndices, position, -711154405);
                EntitySprite entitySprite = (EntitySprite) playerstate.entities.get(entityIndex);
                // A 0 bit means the entity did not change. It is re-added to the active list with
                // no mask block.
                boolean isChanged = buffer.readBits(1, (byte) -98) != 0;
                if (!isChanged) {
                    if (guard <= 130563681) {
                        client.onSyncEnd(playerstate, extended, buffer);
                        return;
                    }
                    IndexLists.add(playerstate.activeIndices, entityIndex, -1802783771);
                    continue;
                }
                // Two bits choose the update. 0 means stays and has a mask block, 1 means one
                // step, 2 means one or two steps, and 3 means removal. Only mode 3 leaves the
                // entity out of the rebuilt active list.
                int updateMode = buffer.readBits(2, (byte) -40);
                if (0 == updateMode) {
                    if (guard <= 130563681) {
                        client.onSyncEnd(playerstate, extended, buffer);
                        return;
                    }
                    IndexLists.add(playerstate.activeIndices, entityIndex, -1659188630);
                    client.updatedIndices[(client.updatedCount += 1410820431) * -1669722705 - 1] = entityIndex;
                } else if (1 == updateMode) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    IndexLists.add(playerstate.activeIndices, entityIndex, 292428022);
                    // A 3-bit direction, 0 to 7, moved as a single STEP. A following bit says
                    // whether a mask block comes for this entity.
                    entitySprite.move(buffer.readBits(3, (byte) -1), RenderMode.STEP, -155003350);
                    if (1 == buffer.readBits(1, (byte) -4)) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        client.updatedIndices[(client.updatedCount += 1410820431) * -1669722705 - 1] = entityIndex;
                    }
                } else if (2 == updateMode) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    IndexLists.add(playerstate.activeIndices, entityIndex, -183576398);
                    // With the fast bit set, two 3-bit directions follow and each is applied as a
                    // FAST move. Otherwise a single SLOW move follows.
                    boolean fast = buffer.readBits(1, (byte) -24) == 1;
                    if (fast) {
                        entitySprite.move(buffer.readBits(3, (byte) -18), RenderMode.FAST, -155003350);
                        entitySprite.move(buffer.readBits(3, (byte) -123), RenderMode.FAST, -155003350);
                    } else {
                        entitySprite.move(buffer.readBits(3, (byte) -107), RenderMode.SLOW, -155003350);
                    }
                    if (1 == buffer.readBits(1, (byte) -56)) {
                        if (guard <= 130563681) {
                            client.onSyncEnd(playerstate, extended, buffer);
                            return;
                        }
                        client.updatedIndices[(client.updatedCount += 1410820431) * -1669722705 - 1] = entityIndex;
                    }
                } else if (3 == updateMode) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    // The removed entity is recorded and flagged. It is released at the end unless
                    // it reappears in the added-entity list, which clears the flag.
                    client.removedIndices[(client.removedCount -= 1237027917) * -388926597 - 1] = entityIndex;
                    entitySprite.pendingRemoval = true;
                }
            }
            // newly added entities, terminated by an all-ones index
            int indexRange = 1 << 16;
            // New entities are read only while at least 28 bits remain, so any trailing padding
            // shorter than that ends the list.
            int minBits = 12 + 16;
            while (true) {
                // The bits left are measured against the full packet length held in
                // `client.packet`.
                if (buffer.bitsLeft(1910035737 * client.packet.length, 2016205541) >= minBits) {
                    int spriteIdx = buffer.readBits(16, (byte) -75);
                    // An index of all ones (65535 with 16 bits) terminates the added-entity list.
                    if (indexRange - 1 != spriteIdx) {
                        boolean isNew = false;
                        // An index that already has a sprite reuses it. Otherwise a sprite is
                        // created and stored under that index, and `isNew` marks it for initial
                        // rotation.
                        EntitySprite newSprite = (EntitySprite) playerstate.entities.get(spriteIdx);
                        if (newSprite == null) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            newSprite = new EntitySprite(spriteIdx);
                            EntityMaps.put(playerstate.entities, newSprite, spriteIdx);
                            isNew = true;
                        }
                        IndexLists.add(playerstate.activeIndices, spriteIdx, -1751649586);
                        // Clearing the flag here keeps a sprite that was marked for removal
                        // earlier in this packet, because the removal loop skips unflagged
                        // sprites.
                        newSprite.pendingRemoval = false;
                        // The sprite is tied to the view of the `PlayerState` being synced.
                        newSprite.viewId = 683286379 * playerstate.id;
                        // A set bit queues a mask block for this new sprite in the update section.
                        if (1 == buffer.readBits(1, (byte) 0)) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            client.updatedIndices[(client.updatedCount += 1410820431) * -1669722705 - 1] = spriteIdx;
                        }
                        // A 14-bit definition id (0 to 16383), set both through `setDefinition`
                        // and on the field directly.
                        int definitionId = buffer.readBits(14, (byte) -45);
                        EntityDefinition definition = EntityDefinitions.get(definitionId, -2070581221);
                        newSprite.setDefinition(definition);
                        newSprite.definition = definition;
                        boolean teleport = buffer.readBits(1, (byte) -125) == 1;
                        // A 3-bit index into `client.directionAngles` gives the facing angle.
                        int angle = client.directionAngles[buffer.readBits(3, (byte) -13)];
                        // Only freshly created sprites take this initial angle as orientation,
                        // rotation and target rotation. Reused sprites keep their current
                        // rotation.
                        if (isNew) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            newSprite.rotation = (newSprite.orientation = angle * 1763571055) * -1466060339;
                            newSprite.targetRotation = newSprite.rotation * -1378320651;
                        }
                        // When this flag is set, 32 more bits follow and are skipped so the bit
                        // stream stays aligned.
                        boolean hasUnusedBits = buffer.readBits(1, (byte) -123) == 1;
                        if (hasUnusedBits) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            buffer.readBits(32, (byte) -113);
                        }
                        int dx = 0;
                        int dy = 0;
                        // The offsets are signed two's-complement values of 8 bits in extended
                        // mode (-128 to 127) or 6 bits otherwise (-32 to 31). Example: 8-bit 200
                        // becomes 200-256 = -56, and 6-bit 40 becomes 40-64 = -24.
                        if (extended) {
                            if (guard <= 130563681) {
                                client.onSyncEnd(playerstate, extended, buffer);
                                return;
                            }
                            dx = buffer.readBits(8, (byte) -88);
                            if (dx > 127) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                dx -= 256;
                            }
                        } else {
                            dx = buffer.readBits(6, (byte) -64);
                            dx = (dx > 31 ? dx - 64 : dx);
                        }
                        if (extended) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            dy = buffer.readBits(8, (byte) -52);
                            if (dy > 127) {
                                if (guard <= 130563681) {
                                    client.onSyncEnd(playerstate, extended, buffer);
                                    return;
                                }
                                dy -= 256;
                            }
                        } else {
                            dy = buffer.readBits(6, (byte) -127);
                            if (dy > 31) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                dy -= 64;
                            }
                        }
                        // `applyDefinition` runs only after the new definition is stored, so it
                        // works from that definition.
                        SpriteUpdater.applyDefinition(newSprite, (byte) -102);
                        // A sprite whose turn speed is 0 gets its orientation reset to 0.
                        if (newSprite.turnSpeed * 1656039391 == 0) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            newSprite.orientation = 0;
                        }
                        if (teleport && guard <= 130563681) throw new IllegalStateException();
                        // The position is the shared origin plus the signed offsets, with the
                        // teleport flag passed through.
                        newSprite.setPosition(OriginX.value * 1633296427 + dx, -856805301 * OriginY.value + dy, teleport, 1969661468);
                    } else {
                        // The terminator ends the added-entity list.
                        if (guard <= 130563681) throw new IllegalStateException();
                        break;
                    }
                } else {
                    // Too few bits left also ends the list without a terminator.
                    if (guard <= 130563681) {
                        client.onSyncEnd(playerstate, extended, buffer);
                        return;
                    }
                    break;
                }
            }
            // The mask blocks that follow are byte-aligned, so bit mode has to end before they are
            // read.
            buffer.endBits((byte) -57);
            // per-entity update masks
            for (int position = 0; position < client.updatedCount * -1669722705; position++) {
                if (guard <= 130563681) {
                    client.onSyncEnd(playerstate, extended, buffer);
                    return;
                }
                int entityIndex = client.updatedIndices[position];
                EntitySprite sprite = (EntitySprite) playerstate.entities.get(entityIndex);
                // The first mask byte can be extended. Flag 0x4 pulls in a second byte as bits 8
                // to 15, and 0x8000 in that byte pulls in a third byte as bits 16 to 23. Example:
                // 0x14 then 0x80 gives 0x8014, so a third byte is read. The flag blocks below must
                // be read in exactly this order, or later fields would be misread.
                int bits = buffer.readUnsignedByte(-387330487);
                if (0 != (bits & 0x4)) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    bits += buffer.readUnsignedByte(1725940572) << 8;
                }
                if (0 != (bits & 0x8000))
                    bits += buffer.readUnsignedByte(1992163945) << 16;
                // Flag 0x10 sets the sprite's text and notifies it, then sets the text cycle.
                if (0 != (bits & 0x10)) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    sprite.text = buffer.readString(-1817671251);
                    sprite.textChanged(-1);
                    sprite.textCycle = -205329116;
                }
                if ((bits & 0x10000) != 0) {
                    // Each of the fifteen bits from 0x1 to 0x4000 in this int decides whether the
                    // matching appearance field is read from the buffer or copied from the
                    // sprite's definition. The reads use differing encodings that must stay
                    // matched to the field. Example: type 0x3 reads sizeX and sizeY and takes the
                    // other thirteen values from the definition, so a clear bit needs a non-null
                    // definition.
                    int type = buffer.readInt((short) 7499);
                    int sizeX;
                    if (0 != (type & 0x1)) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        sizeX = buffer.readUnsignedShort((short) -21593);
                    } else
                        sizeX = 1728806089 * sprite.definition.sizeX;
                    sprite.sizeX = sizeX * -1079806221;
                    int sizeY;
                    if (0 != (type & 0x2)) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        sizeY = buffer.readUnsignedShort((short) 5543);
                    } else
                        sizeY = sprite.definition.sizeY * 1354422131;
                    sprite.sizeY = sizeY * -1330097491;
                    int sizeD;
                    if (0 != (type & 0x4))
                        sizeD = buffer.readUnsignedShort((short) 19592);
                    else
                        sizeD = sprite.definition.sizeD * -2091605201;
                    sprite.sizeD = sizeD * 548507589;
                    int sizeZ;
                    if ((type & 0x8) != 0) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        sizeZ = buffer.readUnsignedShort((short) -13731);
                    } else
                        sizeZ = sprite.definition.sizeZ * 1886244265;
                    sprite.sizeZ = sizeZ * 1766317335;
                    int headAccessoryId;
                    if ((type & 0x10) != 0)
                        headAccessoryId = buffer.readUnsignedShortA(789291253);
                    else
                        headAccessoryId = sprite.definition.headAccessoryId * 195509013;
                    sprite.headAccessoryId = headAccessoryId * -1480974275;
                    int weaponId;
                    if ((type & 0x20) != 0)
                        weaponId = Appearance.readUnsignedShortC(buffer, -1433281954);
                    else
                        weaponId = -1664901403 * sprite.definition.weaponId;
                    sprite.weaponId = weaponId * 2132036837;
                    int theta;
                    if ((type & 0x40) != 0) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        theta = buffer.readUnsignedShort((short) 12330);
                    } else
                        theta = sprite.definition.theta * 210491859;
                    sprite.theta = theta * 2057551929;
                    int chestId;
                    if ((type & 0x80) != 0) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        chestId = buffer.readUnsignedShortA(654504437);
                    } else
                        chestId = sprite.definition.chestId * -1497670805;
                    sprite.chestId = chestId * -660724733;
                    int legsId;
                    if ((type & 0x100) != 0) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        legsId = buffer.readUnsignedShortA(-1496479402);
                    } else
                        legsId = 581308827 * sprite.definition.legsId;
                    sprite.legsId = legsId * -1875868697;
                    int bootsId;
                    if (0 != (type & 0x200)) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        bootsId = buffer.readUnsignedShortB(271579355);
                    } else
                        bootsId = sprite.definition.bootsId * -1439575813;
                    sprite.bootsId = bootsId * 1000271609;
                    int handId;
                    if ((type & 0x400) != 0)
                        handId = buffer.readUnsignedShortB(-109832224);
                    else
                        handId = 1277060029 * sprite.definition.handId;
                    sprite.handId = handId * -1375090073;
                    int capeId;
                    if ((type & 0x800) != 0) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        capeId = buffer.readUnsignedShort((short) -14435);
                    } else
                        capeId = sprite.definition.capeId * 940129235;
                    sprite.capeId = capeId * -1015845337;
                    int amuletId;
                    if ((type & 0x1000) != 0)
                        amuletId = Appearance.readUnsignedShortC(buffer, -2038185823);
                    else
                        amuletId = sprite.definition.amuletId * 1735478467;
                    sprite.amuletId = amuletId * 1768411825;
                    int ringId;
                    if ((type & 0x2000) != 0) {
                        if (guard <= 130563681) {
                            client.onSyncEnd(playerstate, extended, buffer);
                            return;
                        }
                        ringId = buffer.readUnsignedShortB(-714334367);
                    } else
                        ringId = 150006539 * sprite.definition.ringId;
                    sprite.ringId = ringId * -685207725;
                    int spriteId;
                    if (0 != (type & 0x4000)) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        spriteId = buffer.readUnsignedShortB(224812782);
                    } else
                        spriteId = sprite.definition.spriteId * -263565311;
                    sprite.spriteId = spriteId * 1592154445;
                }
                // Flag 0x200 carries a palette transform. Mode bit 0x1 clears it; otherwise bits
                // 0x2, 0x4 and 0x8 each add a value list and 0x10 adds an intensity byte.
                if (0 != (bits & 0x200)) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    int paletteMode = Appearance.readUnsignedByteB(buffer, -38936105);
                    if (1 == (paletteMode & 0x1)) {
                        if (guard <= 130563681) {
                            client.onSyncEnd(playerstate, extended, buffer);
                            return;
                        }
                        sprite.clearTransform(-1563488147);
                    } else {
                        int[] originals = null;
                        short[] replacements = null;
                        short[] quantizations = null;
                        if (2 == (paletteMode & 0x2)) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            // The originals list carries its own count, and a value of 65535
                            // becomes -1.
                            int originalsSize = Appearance.readUnsignedByteC(buffer, 617825811);
                            originals = new int[originalsSize];
                            for (int i = 0; i < originalsSize; i++) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                int original = Appearance.readUnsignedShortC(buffer, -1339998462);
                                if (original == 65535) {
                                    if (guard <= 130563681) {
                                        client.onSyncEnd(playerstate, extended, buffer);
                                        return;
                                    }
                                    original = -1;
                                }
                                originals[i] = original;
                            }
                        }
                        if (4 == (paletteMode & 0x4)) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            int count = 0;
                            // The replacement count is not sent. It is the length of the
                            // definition's replacement table, or 0 if the table is null, so sender
                            // and client must agree on the definition.
                            if (sprite.definition.replacementTable != null) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                count = sprite.definition.replacementTable.length;
                            }
                            replacements = new short[count];
                            for (int i = 0; i < count; i++) {
                                if (guard <= 130563681) {
                                    client.onSyncEnd(playerstate, extended, buffer);
                                    return;
                                }
                                replacements[i] = (short) Appearance.readUnsignedShortC(buffer, -962031474);
                            }
                        }
                        if (8 == (paletteMode & 0x8)) {
                            if (guard <= 130563681) {
                                client.onSyncEnd(playerstate, extended, buffer);
                                return;
                            }
                            int count = 0;
                            // Quantization values follow the same rule: their count comes from the
                            // definition's table, not the packet.
                            if (sprite.definition.quantizationTable != null) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                count = sprite.definition.quantizationTable.length;
                            }
                            quantizations = new short[count];
                            for (int i = 0; i < count; i++) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                quantizations[i] = (short) Appearance.readUnsignedShortC(buffer, -277015087);
                            }
                        }
                        int intensity = 0;
                        if (0 != (paletteMode & 0x10)) {
                            if (guard <= 130563681) {
                                client.onSyncEnd(playerstate, extended, buffer);
                                return;
                            }
                            // The intensity flag is on only when the byte equals exactly 1.
                            if (buffer.readUnsignedByteA(-2004841445) == 1) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                intensity = 1;
                            }
                        }
                        // Each transform built here advances the shared `transformCounter`, and
                        // its id is derived from the new counter value, so every transform created
                        // gets its own id.
                        int transformId = (EntitySprite.transformCounter += 1054228307) * 527588571 - 1;
                        ModelTransform paletteTransformer = new ModelTransform(transformId, originals, replacements, quantizations, intensity == 1);
                        sprite.setTransform(paletteTransformer, (byte) -122);
                    }
                }
                // Flag 0x40 carries two shorts and a byte that are read but not applied, which
                // keeps the following blocks aligned.
                if ((bits & 0x40) != 0) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    buffer.readUnsignedShortA(-2074322557);
                    buffer.readUnsignedShortA(-2071408550);
                    Appearance.readUnsignedByteB(buffer, 207555419);
                }
                // Flag 0x8 carries splats followed by health bars, each list preceded by its own
                // count byte.
                if ((bits & 0x8) != 0) {
                    if (guard <= 130563681) {
                        client.onSyncEnd(playerstate, extended, buffer);
                        return;
                    }
                    int splatCount = buffer.readUnsignedByteA(-2144799864);
                    if (splatCount > 0) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        for (int i = 0; i < splatCount; i++) {
                            if (guard <= 130563681) {
                                client.onSyncEnd(playerstate, extended, buffer);
                                return;
                            }
                            int secondType = -1;
                            int value = -1;
                            int secondValue = -1;
                            int type = buffer.readSmart(1395139336);
                            // 32767 marks the long form with four more values. 32766 means no
                            // value and a type of -1. Anything else is the type plus one
                            // value.
                            if (32767 == type) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                type = buffer.readSmart(1395139336);
                                value = buffer.readSmart(1395139336);
                                secondType = buffer.readSmart(1395139336);
                                secondValue = buffer.readSmart(1395139336);
                            } else if (32766 != type) {
                                if (guard <= 130563681) {
                                    client.onSyncEnd(playerstate, extended, buffer);
                                    return;
                                }
                                value = buffer.readSmart(1395139336);
                            } else
                                type = -1;
                            // Every splat, short or long form, ends with a delay and is stamped
                            // with the current cycle.
                            int delay = buffer.readSmart(1395139336);
                            Sprite.addSplat(sprite, type, value, secondType, secondValue, client.cycle * -1149647067, delay, -1890231328);
                        }
                    }
                    int barCount = buffer.readUnsignedByte(1865593904);
                    if (barCount > 0) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        for (int i = 0; i < barCount; i++) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            int barType = buffer.readSmart(1395139336);
                            int maskOffset = buffer.readSmart(1395139336);
                            // A mask offset of 32767 removes the bar of `barType`. Otherwise the
                            // bar is added or updated, and a height byte is read only when the
                            // offset is positive. Example: offset 0 reads just the byte count and
                            // width, and the width is reused as the height.
                            if (32767 != maskOffset) {
                                int byteCount = buffer.readSmart(1395139336);
                                int widthOverride = buffer.readUnsignedByteA(-2140871440);
                                int heightOverride = maskOffset > 0 ? Appearance.readUnsignedByteC(buffer, 135078926) : widthOverride;
                                sprite.addHealthBar(barType, client.cycle * -1149647067, maskOffset, byteCount, widthOverride, heightOverride, 927936690);
                            } else {
                                sprite.removeHealthBar(barType, -1613958463);
                            }
                        }
                    }
                }
                // Flag 0x2000 replaces the sprite's chat text.
                if ((bits & 0x2000) != 0) {
                    if (guard <= 130563681) {
                        client.onSyncEnd(playerstate, extended, buffer);
                        return;
                    }
                    sprite.setChatText(buffer.readString(-1158793410), 2136565230);
                }
                // Flag 0x400 sets an override transform with the same layout as the palette block.
                // The byte encodings differ, though, and ids come from the separate
                // `overrideCounter`.
                if (0 != (bits & 0x400)) {
                    if (guard <= 130563681) {
                        client.onSyncEnd(playerstate, extended, buffer);
                        return;
                    }
                    int overrideMode = Appearance.readUnsignedByteC(buffer, 1011110653);
                    if ((overrideMode & 0x1) == 1) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        sprite.clearOverride(-23888381);
                    } else {
                        int[] originals = null;
                        short[] replacements = null;
                        short[] quantizations = null;
                        if (2 == (overrideMode & 0x2)) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            int count = buffer.readUnsignedByteA(-2059148357);
                            originals = new int[count];
                            for (int i = 0; i < count; i++) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                int original = buffer.readUnsignedShort((short) -17291);
                                original = original == 65535 ? -1 : original;
                                originals[i] = original;
                            }
                        }
                        if (4 == (overrideMode & 0x4)) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            int count = 0;
                            if (sprite.definition.replacementTable != null) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                count = sprite.definition.replacementTable.length;
                            }
                            replacements = new short[count];
                            for (int i = 0; i < count; i++) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                replacements[i] = (short) buffer.readUnsignedShortB(-1054961629);
                            }
                        }
                        if (8 == (overrideMode & 0x8)) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            int count = 0;
                            if (sprite.definition.quantizationTable != null) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                count = sprite.definition.quantizationTable.length;
                            }
                            quantizations = new short[count];
                            for (int i = 0; i < count; i++) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                quantizations[i] = (short) buffer.readUnsignedShortA(963598360);
                            }
                        }
                        int intensity = 0;
                        if ((overrideMode & 0x10) != 0) {
                            if (guard <= 130563681) {
                                client.onSyncEnd(playerstate, extended, buffer);
                                return;
                            }
                            if (Appearance.readUnsignedByteC(buffer, -891728083) == 1) {
                                if (guard <= 130563681) {
                                    client.onSyncEnd(playerstate, extended, buffer);
                                    return;
                                }
                                intensity = 1;
                            }
                        }
                        int overrideId = (EntitySprite.overrideCounter += 430608329) * 1536866937 - 1;
                        ModelTransform transformer = new ModelTransform(overrideId, originals, replacements, quantizations, intensity == 1);
                        sprite.setOverride(transformer, 1311657425);
                    }
                }
                // Flag 0x40000 sets the target rotation and whether the turn snaps, which is true
                // only when the byte is exactly 1.
                if ((bits & 0x40000) != 0) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    sprite.targetRotation = buffer.readUnsignedShort((short) -9691) * -2141750465;
                    sprite.snapTurn = buffer.readUnsignedByte(-86160378) == 1;
                }
                // The tint is a 24-bit value: a 16-bit short plus a byte shifted into bits 16 to
                // 23. Example: 0x1234 and 0x56 give 0x561234. `tintChanged` runs after each part,
                // and an all-ones result of 16777215 is replaced by a fixed stored value.
                if ((bits & 0x2) != 0) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    sprite.tint = buffer.readUnsignedShort((short) -5485) * -1974911905;
                    sprite.tintChanged(-1);
                    sprite.tint += (buffer.readUnsignedByte(1393907800) << 16) * -1974911905;
                    sprite.tintChanged(-1);
                    if (-297001057 * sprite.tint == 16777215) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        sprite.tint = 1974911905;
                        sprite.tintChanged(-1);
                    }
                }
                // Flag 0x20 carries a short and an int that are only read to keep the stream
                // aligned.
                if (0 != (bits & 0x20)) {
                    if (guard <= 130563681) {
                        client.onSyncEnd(playerstate, extended, buffer);
                        return;
                    }
                    buffer.readUnsignedShortA(-1685605419);
                    buffer.readInt((short) 20306);
                }
                if ((bits & 0x800) != 0) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    // Motion start and end are sent as offsets from the current cycle, followed by
                    // four bytes with mixed encodings that go to `motion`.
                    sprite.motionStartCycle = (-1149647067 * client.cycle + buffer.readUnsignedShort((short) -8713)) * 1133825687;
                    sprite.motionEndCycle = (-1149647067 * client.cycle + buffer.readUnsignedShortA(-961573605)) * 432544395;
                    byte first = buffer.readByteA((byte) 101);
                    byte second = buffer.readByte(-2022015271);
                    byte third = buffer.readByteA((byte) 120);
                    byte fourth = (byte) buffer.readUnsignedByte(1654985009);
                    sprite.motion.set(first, second, third, fourth);
                }
                // The label lets the same-animation branch and the weight check skip the rest of
                // the animation setup.
                anim: {
                    if (0 != (bits & 0x1)) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        // 65535 becomes -1, which skips both the restart handling and the weight
                        // check and is passed straight to `setSequence`.
                        int animId = buffer.readUnsignedShort((short) -21272);
                        if (65535 == animId) {
                            if (guard <= 130563681) {
                                client.onSyncEnd(playerstate, extended, buffer);
                                return;
                            }
                            animId = -1;
                        }
                        int animDelay = Appearance.readUnsignedByteB(buffer, -1334830672);
                        SeqAnimation seq = sprite.animator.getSequence(-710155879);
                        // Receiving the animation that is already set restarts it according to its
                        // restart mode: 1 resets it and applies the new delay, 2 replays it, and
                        // any other value leaves it running.
                        if (animId == sprite.getAnimationId((byte) 122)) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            if (-1 != animId) {
                                if (guard <= 130563681) throw new IllegalStateException();
                                int restartMode = seq.restartMode * -1298759387;
                                if (1 == restartMode) {
                                    if (guard <= 130563681) throw new IllegalStateException();
                                    ModelContext.reset(sprite.animator, 622597995);
                                    sprite.animationDelay = animDelay * -1681244393;
                                }
                                if (restartMode == 2) {
                                    if (guard <= 130563681) throw new IllegalStateException();
                                    ModelContext.replay(sprite.animator, 676952571);
                                }
                                break anim;
                            }
                        }
                        // a running animation is only replaced by one of at least its weight
                        if (animId != -1 && ModelContext.isRunning(sprite.animator, -1069790635)) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            if (SeqAnimation.loadSequence(animId).weight * 846153173 < 846153173 * seq.weight)
                                break anim;
                            if (guard <= 130563681) throw new IllegalStateException();
                        }
                        ModelContext.setSequence(sprite.animator, animId, 440814002);
                        ModelContext.reset(sprite.animator, 622597995);
                        sprite.animationDelay = -1681244393 * animDelay;
                        // A newly set animation starts from the sprite's current step count.
                        sprite.animationStep = sprite.stepCount * -1574153071;
                    }
                }
                // Flag 0x80 swaps the sprite's definition and reapplies it, using the same steps
                // as a newly added sprite.
                if ((bits & 0x80) != 0) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    int definitionId = buffer.readUnsignedShortB(-225488340);
                    EntityDefinition newDefinition = EntityDefinitions.get(definitionId, -2070581221);
                    sprite.setDefinition(newDefinition);
                    sprite.definition = newDefinition;
                    SpriteUpdater.applyDefinition(sprite, (byte) -21);
                }
                // Flag 0x4000 schedules forced movement. Four signed byte offsets are relative to
                // the sprite's first path point, and the cycles are relative to now. Example:
                // `pathX[0]` 50 and a start byte of -2 give start x 48. Step and animation step
                // are zeroed.
                if (0 != (bits & 0x4000)) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    sprite.forceStartX = buffer.readByte(-2019333105) * 1358744067;
                    sprite.forceStartY = buffer.readByte(-1958133504) * 820033469;
                    sprite.forceEndX = buffer.readByte(-1993650067) * -298436337;
                    sprite.forceEndY = buffer.readByte(-2138854675) * -1038259;
                    sprite.forceStartCycle = (-1815915785 * (buffer.readUnsignedShortA(-1460235964) + client.cycle * -1149647067));
                    sprite.forceEndCycle = 1192921433 * (Appearance.readUnsignedShortC(buffer, 447094066) + client.cycle * -1149647067);
                    sprite.forceDirection = buffer.readUnsignedShortA(585903682) * 790550385;
                    sprite.stepCount = 0;
                    sprite.animationStep = 0;
                    sprite.forceStartX += 1358744067 * sprite.pathX[0];
                    sprite.forceStartY += 820033469 * sprite.pathY[0];
                    sprite.forceEndX += -298436337 * sprite.pathX[0];
                    sprite.forceEndY += -1038259 * sprite.pathY[0];
                }
                // Flag 0x20000 sets eight slots. A mask of 0 clears them all; otherwise each set
                // bit reads an int and a short for that slot and unset slots get -1. Example: mask
                // 0x05 reads slots 0 and 2.
                if (0 != (bits & 0x20000)) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    int slotMask = buffer.readUnsignedByte(964492095);
                    if (0 == slotMask) {
                        if (guard <= 130563681) {
                            client.onSyncEnd(playerstate, extended, buffer);
                            return;
                        }
                        EntitySprite.clearSlots(sprite, -1926445378);
                    } else {
                        int[] slotFlags = new int[8];
                        short[] slotOffsets = new short[8];
                        for (int i = 0; i < 8; i++) {
                            if (guard <= 130563681) throw new IllegalStateException();
                            if (0 != (slotMask & 1 << i)) {
                                slotFlags[i] = buffer.readIntA((byte) -122);
                                slotOffsets[i] = (short) Appearance.readShortC(buffer, (byte) 89);
                            } else {
                                slotFlags[i] = -1;
                                slotOffsets[i] = -1;
                            }
                        }
                        sprite.setSlots(slotFlags, slotOffsets, -1810576667);
                    }
                }
                // Flag 0x100 sets the face index from a single byte.
                if ((bits & 0x100) != 0) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    int faceIndex = Appearance.readUnsignedByteC(buffer, 1172563015);
                    sprite.setFaceIndex(faceIndex, -1782158701);
                }
                // Flag 0x80000 adds effects. Each one packs two values in an int, the upper 16
                // bits by arithmetic shift and the lower 16. Example: 0x00030005 gives 3 and 5.
                if (0 != (bits & 0x80000)) {
                    if (guard <= 130563681) throw new IllegalStateException();
                    int effectCount = Appearance.readUnsignedByteC(buffer, -2110071069);
                    for (int i = 0; i < effectCount; i++) {
                        if (guard <= 130563681) throw new IllegalStateException();
                        int index = buffer.readUnsignedByte(-375168462);
                        int id = buffer.readUnsignedShort((short) 11663);
                        int packed = buffer.readInt((short) 2695);
                        Sprite.addEffect(sprite, index, id, packed >> 16, packed & 0xffff, 1262384062);
                    }
                }
                // Flag 0x1000 stores a single int attribute.
                if ((bits & 0x1000) != 0)
                    sprite.attribute = buffer.readIntB((byte) 3) * -1930090663;
            }
            // drop entities flagged for removal
            for (int i = 0; i < -388926597 * client.removedCount; i++) {
                if (guard <= 130563681) throw new IllegalStateException();
                int spriteIndex = client.removedIndices[i];
                EntitySprite removedSprite = (EntitySprite) playerstate.entities.get(spriteIndex);
                // Only sprites still flagged are released. A sprite re-added as new in this packet
                // had its flag cleared and survives.
                if (removedSprite.pendingRemoval) {
                    removedSprite.setDefinition(null);
                    removedSprite.definition = null;
                    SpriteCleanup.release(removedSprite);
                }
            }
            // Every byte of the packet must be consumed. If not, the exception message joins the
            // buffer offset and the packet length with the definitions separator.
            if (buffer.offset * 140499425 != client.packet.length * 1910035737) throw new RuntimeException((140499425 * buffer.offset + (String.valueOf(EntityDefinitions.separator) + 1910035737 * client.packet.length)));
            // On normal completion the end hook pairs with the `onSyncStart` call made before
            // parsing.
            client.onSyncEnd(playerstate, extended, buffer);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, ("pc.lk(" + ')'));
        }
    }

    /**
     * Captures a snapshot of the current preferences on the calling thread and hands it to the
     * context's executor, which saves it as appearance later on its own thread.
     */
    static void saveConfigAsync(int guard) {
        Appearance appearance = GameContext.instance.getPreferences().snapshot();
        GameContext.instance.executor.execute(() -> client.saveAppearance(appearance));
    }

    /**
     * Clamps and applies a new sound volume. Coming up from 0 while audio is active, it restarts
     * pending tracks. Setting it to 0 stops audio, and any other change updates the playing
     * tracks. In each path that reaches the end, the volume is stored in the audio settings.
     */
    static final void setSoundVolume(int volume, int guard) {
        try {
            // Clamps to 0 to 255. Example: 300 becomes 255, and -5 becomes 0.
            volume = Math.min(Math.max(volume, 0), 255);
            // An unchanged volume returns at once, so nothing is restarted or stored again.
            if (volume == SettingsAccess.getVolume(Refresher.audioSettings, 596282765)) return;
            if (guard == -1857801900) return;
            // Raising the volume from 0 while audio is active restarts every pending track. Each
            // one gets cleared state flags, the default effect, the new target volume and a
            // current volume of 0, and is then started with the shared delay, fade-in, fade-out
            // and interval.
            if (SettingsAccess.getVolume(Refresher.audioSettings, -1917745227) == 0 && AudioState.isActive((byte) 1)) {
                if (guard == -1857801900) throw new IllegalStateException();
                SoundEffect effect = SoundDefaults.defaultEffect;
                if (!AudioTracks.pending.isEmpty()) {
                    ArrayList updates = new ArrayList();
                    for (Iterator iter = AudioTracks.pending.iterator(); iter.hasNext(); ) {
                        if (guard == -1857801900) return;
                        AudioTrack track = (AudioTrack) iter.next();
                        track.stopRequested = false;
                        track.fadingOut = false;
                        track.volumeLocked = false;
                        track.finished = false;
                        track.effect = effect;
                        track.volume = 1125702865 * volume;
                        track.currentVolume = 0.0F;
                        updates.add(track);
                    }
                    AudioPlayer.start(updates, -422679635 * AudioTracks.delay, AudioTracks.fadeIn * 361870235, 2021054315 * AudioTracks.fadeOut, -1667258595 * AudioTracks.interval, false, -1169279137);
                }
                // The pending flag is cleared even when there were no pending tracks to restart.
                client.audioPending = false;
            } else if (volume == 0) {
                if (guard == -1857801900) throw new IllegalStateException();
                // Volume 0 stops audio playback outright instead of leaving tracks running
                // silently.
                AudioControl.stop(0, 0, (byte) 1);
                client.audioPending = false;
            } else if (!AudioTracks.playing.isEmpty()) {
                if (guard == -1857801900) throw new IllegalStateException();
                // Null entries in the playing list are skipped; every other track gets the new
                // target volume.
                for (Iterator iter = AudioTracks.playing.iterator(); iter.hasNext(); ) {
                    AudioTrack track = (AudioTrack) iter.next();
                    if (null != track) {
                        track.volume = volume * 1125702865;
                    }
                }
                // The list is non-empty in this branch, so index 0 exists, though its entry may be
                // null.
                AudioTrack first = (AudioTrack) AudioTracks.playing.get(0);
                if (null != first) {
                    if (guard == -1857801900) throw new IllegalStateException();
                    if (null != first.player) {
                        if (guard == -1857801900) throw new IllegalStateException();
                        // Only the first track's player is changed at once, and only when it is
                        // ready and its volume is not locked. Its current volume then tracks the
                        // new value.
                        if (AudioChecks.isReady(first.player, -1094905655)) {
                            if (guard == -1857801900) return;
                            if (!first.volumeLocked) {
                                if (guard == -1857801900) throw new IllegalStateException();
                                first.player.setVolume(volume, (byte) -26);
                                first.currentVolume = volume;
                            }
                        }
                    }
                }
            }
            // The stored volume is what the next call compares against to detect an unchanged
            // value.
            Refresher.audioSettings.storeVolume(volume, (byte) 82);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, ("pc.nr(" + ')'));
        }
    }
}
