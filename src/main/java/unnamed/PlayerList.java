/*
 * Keeps a group of Player objects together with shared settings: an origin position, a packed
 * saved position, appearance, base rotation, rotation, tint, render mode and option strings. Most
 * setters store the new value on the list and then copy it to every player already in the list.
 * Factory methods build new players from the shared settings and place them at the list position
 * minus a PlayerState base. addPlayer and removePlayerStatic wrap list membership in RuneLite
 * PlayerSpawned and PlayerDespawned events and keep client.localPlayer in step. Chat and
 * overhead-text methods write text onto the players and add at most one ChatLog line, and
 * renderPlayer queues a single player into a scene.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import net.runelite.api.events.PlayerDespawned;
import net.runelite.api.events.PlayerSpawned;

public class PlayerList {
   static final int FLAG_VALUE = 2;
   /**
    * Packed copy of position. isUnset and the idle checks treat it as unset when its read value
    * equals -1. refreshIndex fills it from position, and flushIndex consumes it and then resets
    * it.
    */
   int savedPosition;
   /**
    * Origin shared by the whole list. Each placement and movement offset is this position minus
    * the base of the player's own PlayerState, and new players and repositioned players copy its
    * plane.
    */
   Coordinates position;
   byte flags;
   int baseRotation;
   /**
    * When null, the factories leave a new player's appearance alone. The setAppearance variants,
    * however, forward the value to existing players even when it is null.
    */
   Appearance appearance;
   /**
    * The factories hand this same array reference to each new player, so writing into its elements
    * changes their options too. The setOptions variants replace it with fresh copies instead.
    */
   String[] options;
   int playerIndex;
   /**
    * A raw list. Other methods cast its entries both to Player and to Sprite, so every entry must
    * allow both casts. Duplicates are accepted, because add does not check membership.
    */
   final ArrayList players = new ArrayList<>(1);
   int rotation;
   int tint;
   /**
    * Copied into renderModes[0] of each player built by the factories. resetState and reset set it
    * back to RenderMode.normal.
    */
   RenderMode mode;
   public static final int DEFAULT_PRIORITY = 105;
   public static final int DEFAULT_SPAWN_RANGE = 33;

   /**
    * Restores the list-level defaults and stores the given savedPosition. Players already in the
    * list keep their current values, and position, options and playerIndex are not changed.
    */
   public static void resetState(PlayerList list, int savedPosition) {
      if (list == null) {
         list.relocatePlayers(savedPosition, savedPosition, savedPosition, savedPosition, savedPosition, savedPosition, savedPosition);
      } else {
         list.savedPosition = savedPosition * 1127906775;
         list.baseRotation = 0;
         list.rotation = 1774217671;
         list.tint = -915882585;
         list.flags = 0;
         list.mode = RenderMode.normal;
         list.appearance = null;
      }

   }

   /**
    * Clears client.localPlayer before touching the list, then drops the appearance and every
    * player. No PlayerDespawned event is posted for the removed players, unlike
    * removePlayerStatic.
    */
   public static void clearAll(PlayerList list, byte guard) {
      if (list == null) {
         list.clearState(guard);
      }

      list.resetClient();

      try {
         list.appearance = null;
         list.players.clear();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ab(" + ')');
      }

   }

   /**
    * Moves every player by (x, y) through Renderer.translate. moveAllPlayers, moveEach,
    * moveAllCoords and moveEachAlt do exactly the same.
    */
   void shiftAll(int x, int y) {
      for(int i = 0; i < this.players.size(); ++i) {
         Renderer.translate((Player)this.players.get(i), x, y, 1658569677);
      }

   }

   /**
    * Empties the list without posting despawn events and without changing client.localPlayer.
    */
   void clearPlayers(int guard) {
      try {
         this.players.clear();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ah(" + ')');
      }
   }

   /**
    * start and end points are relative to the list. The offset converts them to the player's own
    * frame. For example, if position.x reads 10 and state.baseX reads 4, the offset is 6, so a
    * startX of 2 becomes a start of 8 and an endX of 5 becomes an end of 11.
    */
   void updatePlayerPositions(int startX, int startY, int endX, int endY, int startCycle, int endCycle, int direction) {
      for(int i = 0; i < this.players.size(); ++i) {
         Player player = (Player)this.players.get(i);
         PlayerState state = player.getState(1405494715);
         int offsetX = -560139499 * this.position.x - 1409092661 * state.baseX;
         int offsetY = 119460563 * this.position.y - 267347979 * state.baseY;
         player.moveStartX = 1358744067 * (offsetX + startX);
         player.moveStartY = (offsetY + startY) * 820033469;
         player.moveEndX = -298436337 * (offsetX + endX);
         player.moveEndY = -1038259 * (offsetY + endY);
         player.moveStartCycle = startCycle * -1815915785;
         player.moveEndCycle = endCycle * 1192921433;
         player.moveDirection = 790550385 * direction;
         // Resetting moveStep restarts the recorded motion from its first step.
         player.moveStep = 0;
         // The player is put at the end point at once, while the start point, the cycles and the
         // direction stay stored for the motion.
         player.moveTo(player.moveEndX * 1663407599, player.moveEndY * -1414573947, 955967324);
         // The plane is copied after the move, so the player ends on the list's current plane.
         player.plane = this.position.plane * 359995403;
      }

   }

   /**
    * Same per-player motion setup as updatePlayerPositions.
    */
   void relocatePlayers(int startX, int startY, int endX, int endY, int startCycle, int endCycle, int direction) {
      for(int i = 0; i < this.players.size(); ++i) {
         Player player = (Player)this.players.get(i);
         PlayerState state = player.getState(2043596252);
         int offsetX = -560139499 * this.position.x - 1409092661 * state.baseX;
         int offsetY = 119460563 * this.position.y - 267347979 * state.baseY;
         player.moveStartX = 1358744067 * (offsetX + startX);
         player.moveStartY = (offsetY + startY) * 820033469;
         player.moveEndX = -298436337 * (offsetX + endX);
         player.moveEndY = -1038259 * (offsetY + endY);
         player.moveStartCycle = startCycle * -1815915785;
         player.moveEndCycle = endCycle * 1192921433;
         player.moveDirection = 790550385 * direction;
         player.moveStep = 0;
         player.moveTo(player.moveEndX * 1663407599, player.moveEndY * -1414573947, 1327705666);
         player.plane = this.position.plane * 359995403;
      }

   }

   /**
    * Guarded form of flushIndex. It applies the stored packed position to position together with
    * (x, y), then marks savedPosition as consumed.
    */
   void setRegionOffset(int x, int y, int guard) {
      try {
         this.position.update(this.savedPosition * -1485912601, x, y, 430670964);
         this.savedPosition = -1127906775;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ac(" + ')');
      }
   }

   /**
    * Reads the list's own plane, which may differ from the plane of players that have not been
    * repositioned since setPlane.
    */
   int getPlane(int guard) {
      try {
         return this.position.plane * -1767433947;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.aa(" + ')');
      }
   }

   /**
    * The new player takes the list's appearance (when set), base rotation and tint, render mode,
    * plane and options, then is placed at the list position relative to the state's base. It is
    * not added to players; call addPlayer for that.
    */
   public static Player createPlayer(PlayerList list, int index, PlayerState state) {
      if (list == null) {
         return list.createPlayerDefault(index, state);
      } else {
         Player player = new Player(index);
         if (list.appearance != null) {
            player.setAppearance(list.appearance, (byte)51);
         }

         player.rotation = -2118377545 * list.baseRotation;
         player.tint = -1437209225 * list.tint;
         player.renderModes[0] = list.mode;
         player.plane = 359995403 * list.position.plane;
         player.viewId = 683286379 * state.id;
         player.options = list.options;
         // The placement uses the same offset as the movement methods: list position minus the
         // state's base on each axis.
         Sprite.place(player, -560139499 * list.position.x - state.baseX * 1409092661, 119460563 * list.position.y - 267347979 * state.baseY, -806780580);
         return player;
      }
   }

   /**
    * Changes only the list's plane. Players pick it up the next time a move, visibility or factory
    * method copies the plane.
    */
   void setPlane(int plane, byte guard) {
      try {
         this.position.plane = -1522967891 * plane;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ap(" + ')');
      }
   }

   /**
    * The event is posted first, so listeners still see client.localPlayer pointing at this player.
    * The reference is cleared afterwards, and only if it is this player.
    */
   public void onPlayerDespawn(Player player) {
      GameContext.clientInstance.getCallbacks().post(new PlayerDespawned(player));
      if (client.localPlayer == player) {
         client.localPlayer = null;
      }

   }
   
   /**
    * Applies a chat line to every player that has a name and a composition, is not ignored, and is
    * not hidden, as long as client.chatMode reads 0. Ignoring applies only when settings.filtered
    * is set and the name is on the ignore list. Unlike handleChatMessageGuarded, no
    * onOverheadTextChanged call is made.
    */
   void handleChatMessage(int colorAndEffect, PlayerSettings settings, boolean autoChat, String text, byte[] colorIndices) {
      boolean found = false;
      String name = null;

      for(int i = 0; i < this.players.size(); ++i) {
         Player player = (Player)this.players.get(i);
         if (null != player.name && player.composition != null) {
            boolean ignored = false;
            if (settings.filtered && Social.ignoreList.containsName(player.name, -1307805896)) {
               ignored = true;
            }

            if (!ignored && (0 == -1410398771 * client.chatMode && !player.hidden)) {
               found = true;
               name = player.name.getText(1291704747);
               player.overheadText = text.trim();
               // colorAndEffect packs the color above the low 8 bits and the effect in them. For
               // example, 0x0203 gives color 2 and effect 3.
               player.overheadColor = (colorAndEffect >> 8) * -1885340833;
               player.overheadEffect = 1883032761 * (colorAndEffect & 255);
               player.overheadCycle = -307993674;
               int[] colors;
               // Map colour indices to palette entries; any invalid index yields null
               convert: {
                  // Only 1 to 8 indices are mapped. A null, empty or longer array leaves the
                  // player with null colors.
                  if (colorIndices != null && colorIndices.length != 0 && colorIndices.length <= 8) {
                     int[] mapped = new int[colorIndices.length];

                     for(int j = 0; j < colorIndices.length; ++j) {
                        if (colorIndices[j] < 0 || colorIndices[j] >= ChatColors.palette.length) {
                           colors = null;
                           break convert;
                        }

                        mapped[j] = ChatColors.palette[colorIndices[j]];
                     }

                     colors = mapped;
                  } else {
                     colors = null;
                  }
               }

               player.overheadColors = colors;
               player.autoChat = autoChat;
               // The local player is never marked. Others are marked only when filtering is on, a
               // chat filter is set, and the lowercased text does not contain it.
               player.chatFiltered = player != client.localPlayer && (settings.filtered && !client.chatFilter.isEmpty() && text.toLowerCase().indexOf(client.chatFilter) == -1);
            }
         }
      }

      // name holds the last matching player's name, so several matches still produce a single log
      // line.
      if (found && null != name) {
         int type;
         // With autoChat, alternateType selects type 91, otherwise 90. Without autoChat, it
         // selects 1, otherwise 2.
         if (settings.alternateType) {
            type = autoChat ? 91 : 1;
         } else {
            type = autoChat ? 90 : 2;
         }

         // A read value other than -1 prefixes the name with the icon tag for that index.
         if (-1 != settings.iconIndex * 546678113) {
            ChatLog.addMessage(type, ChatIcons.iconTag(settings.iconIndex * 546678113, -2039125138) + name, text, -186822531);
         } else {
            ChatLog.addMessage(type, name, text, -186822531);
         }
      }

   }
   
   /**
    * Sets the recolor cycle range and the four recolor bytes on each current player. Nothing is
    * stored on the list, so players added later do not get them.
    */
   void setRecolor(int start, int end, byte first, byte second, byte third, byte fourth, short guard) {
      try {
         for(int i = 0; i < this.players.size(); ++i) {
            Player player = (Player)this.players.get(i);
            player.recolorStart = start * 1133825687;
            player.recolorEnd = 432544395 * end;
            player.recolor.set(first, second, third, fourth);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.am(" + ')');
      }
   }

   /**
    * True only when savedPosition holds the unset value written by flushIndex and its variants.
    */
   public static boolean isUnset(PlayerList list) {
      return -1 == list.savedPosition * -1485912601;
   }

   /**
    * tint is stored before the loop, so a guard of -154508597 on a non-empty list throws
    * with the list value already changed and no player updated.
    */
   void setTint(int tint, int guard) {
      try {
         this.tint = tint * 915882585;

         for(int i = 0; i < this.players.size(); ++i) {
            if (guard == -154508597) {
               throw new IllegalStateException();
            }

            ((Sprite)this.players.get(i)).tint = tint * -1974911905;
            ((Sprite)this.players.get(i)).tintChanged(-1);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ar(" + ')');
      }
   }

   /**
    * Sets plain overhead text on every player and logs it as type 2 under the last player's name.
    * An empty text fails at charAt(0), and that exception is wrapped as well. A guard of 1 or less
    * throws or returns before any player is touched.
    */
   void sendMessage(String text, byte guard) {
      try {
         int prefixed;
         if (text.charAt(0) == '~') {
            if (guard <= 1) {
               throw new IllegalStateException();
            }

            prefixed = 1;
         } else {
            prefixed = 0;
         }

         boolean hasPrefix = prefixed != 0;
         if (hasPrefix) {
            if (guard <= 1) {
               return;
            }

            // The leading '~' is removed before the text reaches the players or the log.
            text = text.substring(1);
         }

         PlayerName name = null;

         // Each player's color, effect and autoChat flag are reset, and its text is replaced. name
         // ends as the last player's name.
         for(int i = 0; i < this.players.size(); ++i) {
            if (guard <= 1) {
               return;
            }

            Player player = (Player)this.players.get(i);
            player.autoChat = false;
            player.overheadColor = 0;
            player.overheadEffect = 0;
            player.overheadCycle = -307993674;
            player.overheadText = text;
            player.onOverheadTextChanged(-1);
            name = player.name;
         }

         // Nothing is logged when the list is empty or the last player has no name.
         if (null == name) {
            if (guard <= 1) {
               throw new IllegalStateException();
            }

         } else {
            // Without '~', only the list whose playerIndex matches client.localPlayerIndex writes
            // the log line.
            if (!hasPrefix) {
               if (guard <= 1) {
                  throw new IllegalStateException();
               }

               if (1103289019 * this.playerIndex != 695919107 * client.localPlayerIndex) {
                  return;
               }
            }

            ChatLog.addMessage(2, name.getText(1291704747), text, -186822531);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.az(" + ')');
      }
   }
   
   /**
    * Translates each player by (x, y). A guard of 1785020173 on a non-empty list throws before the
    * first player moves.
    */
   public static void moveAllTo(PlayerList list, int x, int y, int guard) {
      if (list == null) {
         list.moveAllToAlt(x, x, x);
         return;
      }

      try {
         for(int i = 0; i < list.players.size(); ++i) {
            if (guard == 1785020173) {
               throw new IllegalStateException();
            }

            Renderer.translate((Player)list.players.get(i), x, y, 1658569677);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.as(" + ')');
      }
   }

   /**
    * Starts a graphic on every player through Sprite.setGraphic. The current client cycle is
    * passed as the start cycle between the fourth and fifth values.
    */
   public static void applyEffect(PlayerList list, int first, int second, int third, int fourth, int fifth, byte guard) {
      if (list == null) {
         list.applyEffectAlt(first, first, first, first, first, guard);
         return;
      }

      try {
         for(int i = 0; i < list.players.size(); ++i) {
            Sprite.setGraphic((Sprite)list.players.get(i), first, second, third, fourth, client.cycle * -1149647067, fifth, -1765880753);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.au(" + ')');
      }
   }

   /**
    * Queues a graphic on each player. Here the client cycle is the second argument, unlike the
    * setGraphic variants. A guard of 25 throws before the first player changes.
    */
   void applyEffectAll(int first, int second, int third, int fourth, int fifth, byte guard) {
      try {
         for(int i = 0; i < this.players.size(); ++i) {
            if (guard == 25) {
               throw new IllegalStateException();
            }

            ((Sprite)this.players.get(i)).queueGraphic(first, -1149647067 * client.cycle, second, third, fourth, fifth, 1217079060);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ak(" + ')');
      }
   }

   /**
    * Applies the four offsets to every player through Sprite.setOffsets.
    */
   void updateSprite(int first, int second, int third, int fourth) {
      for(int i = 0; i < this.players.size(); ++i) {
         Sprite.setOffsets((Sprite)this.players.get(i), first, second, third, fourth, 1199173278);
      }
   }

   /**
    * targetRotation is updated on every player, but rotation and the animation refresh apply only
    * to players whose pendingCount reads zero. With a non-empty list, any guard other than
    * -1909635725 throws after rotation has already changed.
    */
   void setRotation(int rotation, int guard) {
      try {
         this.rotation = rotation * -1774217671;

         for(int i = 0; i < this.players.size(); ++i) {
            if (guard != -1909635725) {
               throw new IllegalStateException();
            }

            Player player = (Player)this.players.get(i);
            player.targetRotation = 2079841591 * this.rotation;
            if (683716923 * player.pendingCount == 0) {
               player.rotation = 37877755 * this.rotation;
               player.refreshAnimation(-1658021229);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ax(" + ')');
      }
   }

   /**
    * Same selection and logging as handleChatMessage. It also calls onOverheadTextChanged, which
    * runs before color, effect and colors are updated. Any guard at or above -879622281 leaves all
    * players and the log untouched, because the first iteration returns.
    */
   void handleChatMessageGuarded(int colorAndEffect, PlayerSettings settings, boolean autoChat, String text, byte[] colorIndices, int guard) {
      try {
         boolean found = false;
         String name = null;

         for(int i = 0; i < this.players.size(); ++i) {
            if (guard >= -879622281) {
               return;
            }

            Player player = (Player)this.players.get(i);
            if (null != player.name) {
               if (guard >= -879622281) {
                  throw new IllegalStateException();
               }

               if (player.composition != null) {
                  if (guard >= -879622281) {
                     return;
                  }

                  boolean ignored = false;
                  if (settings.filtered) {
                     if (guard >= -879622281) {
                        throw new IllegalStateException();
                     }

                     if (Social.ignoreList.containsName(player.name, 439482686)) {
                        if (guard >= -879622281) {
                           throw new IllegalStateException();
                        }

                        ignored = true;
                     }
                  }

                  if (!ignored) {
                     if (guard >= -879622281) {
                        return;
                     }

                     if (0 == -1410398771 * client.chatMode) {
                        if (guard >= -879622281) {
                           return;
                        }

                        if (!player.hidden) {
                           if (guard >= -879622281) {
                              throw new IllegalStateException();
                           }

                           found = true;
                           name = player.name.getText(1291704747);
                           player.overheadText = text.trim();
                           // Listeners notified here still see the previous overhead color,
                           // effect, colors and autoChat values.
                           player.onOverheadTextChanged(-1);
                           player.overheadColor = (colorAndEffect >> 8) * -1885340833;
                           player.overheadEffect = 1883032761 * (colorAndEffect & 255);
                           player.overheadCycle = -307993674;
                           byte[] indices = colorIndices;
                           int[] colors;
                           // Map colour indices to palette entries; any invalid index yields null
                           convert: {
                              // Any index outside the palette discards the whole mapping rather
                              // than skipping one entry.
                              if (indices != null && indices.length != 0 && indices.length <= 8) {
                                 int[] mapped = new int[indices.length];

                                 for(int j = 0; j < indices.length; ++j) {
                                    if (indices[j] < 0 || indices[j] >= ChatColors.palette.length) {
                                       colors = null;
                                       break convert;
                                    }

                                    mapped[j] = ChatColors.palette[indices[j]];
                                 }

                                 colors = mapped;
                              } else {
                                 colors = null;
                              }
                           }

                           player.overheadColors = colors;
                           player.autoChat = autoChat;
                           player.chatFiltered = player != client.localPlayer && (settings.filtered && (!client.chatFilter.isEmpty() && text.toLowerCase().indexOf(client.chatFilter) == -1));
                        }
                     }
                  }
               }
            }
         }

         // Logging follows the same type and icon rules as handleChatMessage.
         if (found) {
            if (guard >= -879622281) {
               throw new IllegalStateException();
            }

            if (null != name) {
               if (guard >= -879622281) {
                  throw new IllegalStateException();
               }

               int type;
               if (settings.alternateType) {
                  if (guard >= -879622281) {
                     throw new IllegalStateException();
                  }

                  type = autoChat ? 91 : 1;
               } else {
                  type = autoChat ? 90 : 2;
               }

               if (-1 != settings.iconIndex * 546678113) {
                  ChatLog.addMessage(type, ChatIcons.iconTag(settings.iconIndex * 546678113, -1693407646) + name, text, -186822531);
               } else {
                  ChatLog.addMessage(type, name, text, -186822531);
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.an(" + ')');
      }
   }

   /**
    * Same motion setup as updatePlayerPositions. A guard at or below -1771485064 throws on the
    * first iteration, so no player changes.
    */
   void updatePlayerCoords(int startX, int startY, int endX, int endY, int startCycle, int endCycle, int direction, int guard) {
      try {
         for(int i = 0; i < this.players.size(); ++i) {
            if (guard <= -1771485064) {
               throw new IllegalStateException();
            }

            Player player = (Player)this.players.get(i);
            PlayerState state = player.getState(1524930500);
            int offsetX = -560139499 * this.position.x - 1409092661 * state.baseX;
            int offsetY = 119460563 * this.position.y - 267347979 * state.baseY;
            player.moveStartX = 1358744067 * (offsetX + startX);
            player.moveStartY = (offsetY + startY) * 820033469;
            player.moveEndX = -298436337 * (offsetX + endX);
            player.moveEndY = -1038259 * (offsetY + endY);
            player.moveStartCycle = startCycle * -1815915785;
            player.moveEndCycle = endCycle * 1192921433;
            player.moveDirection = 790550385 * direction;
            player.moveStep = 0;
            player.moveTo(player.moveEndX * 1663407599, player.moveEndY * -1414573947, 491144928);
            player.plane = this.position.plane * 359995403;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.aw(" + ')');
      }
   }

   /**
    * Passes the same sequence value to every player. Nothing is stored on the list.
    */
   void setSequenceAlt(int value) {
      for(int i = 0; i < this.players.size(); ++i) {
         ((Sprite)this.players.get(i)).setSequence(value, -584109704);
      }

   }

   /**
    * Guarded form of updateSprite. A guard at or above 2144037672 throws before the first player
    * changes.
    */
   void applyTransform(int first, int second, int third, int fourth, int guard) {
      try {
         for(int i = 0; i < this.players.size(); ++i) {
            if (guard >= 2144037672) {
               throw new IllegalStateException();
            }

            Sprite.setOffsets((Sprite)this.players.get(i), first, second, third, fourth, 946792446);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.al(" + ')');
      }
   }

   /**
    * Unlike setTint, players get no tintChanged call here.
    */
   void setTintAlt(int tint) {
      this.tint = tint * 915882585;

      for(int i = 0; i < this.players.size(); ++i) {
         ((Sprite)this.players.get(i)).tint = tint * -1974911905;
      }

   }

   /**
    * Same graphic call as applyEffect, without a guard or wrapping.
    */
   void setSpriteParams(int first, int second, int third, int fourth, int fifth) {
      for(int i = 0; i < this.players.size(); ++i) {
         Sprite.setGraphic((Sprite)this.players.get(i), first, second, third, fourth, client.cycle * -1149647067, fifth, -1902912060);
      }

   }

   /**
    * ArrayList.remove(Object) drops only the first equal entry, and no despawn event is posted.
    */
   void removePlayer(Player player) {
      this.players.remove(player);
   }

   /**
    * Forwards the five values to Actions.invoke with GameContext.actionTarget. The list is not
    * read.
    */
   static void invokeMenuAction(int first, int second, int third, int fourth, int fifth, byte guard) {
      try {
         Actions.invoke(GameContext.actionTarget, first, second, third, fourth, fifth, (byte)44);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.kj(" + ')');
      }
   }

   /**
    * Same per-player translation as shiftAll.
    */
   void moveAllPlayers(int x, int y) {
      for(int i = 0; i < this.players.size(); ++i) {
         Renderer.translate((Player)this.players.get(i), x, y, 1658569677);
      }

   }

   /**
    * Empties the list without events.
    */
   void clearList() {
      this.players.clear();
   }

   /**
    * Same construction as createPlayer. options is shared by reference with the list.
    */
   Player createPlayerAt(int index, PlayerState state) {
      Player player = new Player(index);
      if (this.appearance != null) {
         player.setAppearance(this.appearance, (byte)41);
      }

      player.rotation = -2118377545 * this.baseRotation;
      player.tint = -1437209225 * this.tint;
      player.renderModes[0] = this.mode;
      player.plane = 359995403 * this.position.plane;
      player.viewId = 683286379 * state.id;
      player.options = this.options;
      Sprite.place(player, -560139499 * this.position.x - state.baseX * 1409092661, 119460563 * this.position.y - 267347979 * state.baseY, -1078295057);
      return player;
   }

   /**
    * playerIndex is first set to a fixed value and then overwritten from index, so only the second
    * value counts. Options start as three empty strings, never null.
    */
   PlayerList(int index) {
      this.savedPosition = 0;
      // Each list gets its own Coordinates, so changing one list's position never moves another
      // list's origin.
      this.position = new Coordinates();
      this.options = new String[3];
      this.playerIndex = -831937139;
      this.baseRotation = 0;
      this.rotation = 1774217671;
      this.tint = -915882585;
      this.playerIndex = 831937139 * index;

      for(int i = 0; i < 3; ++i) {
         this.options[i] = "";
      }

   }

   /**
    * Same test as isUnset.
    */
   boolean isUnsetFlag() {
      return -1 == this.savedPosition * -1485912601;
   }

   /**
    * Same test as isUnset.
    */
   boolean isIdle() {
      return -1 == this.savedPosition * -1485912601;
   }

   /**
    * Same test as isUnset.
    */
   boolean isIdleAlt() {
      return -1 == this.savedPosition * -1485912601;
   }

   /**
    * Repacks savedPosition from the current position; call it after position changes.
    */
   void refreshIndex() {
      this.savedPosition = Coordinates.pack(this.position, 104681114) * 1127906775;
   }
 
   /**
    * The position update reads the current savedPosition, which is then reset, so a second call
    * passes the reset value.
    */
   void flushIndex(int x, int y) {
      this.position.update(this.savedPosition * -1485912601, x, y, 1315558532);
      this.savedPosition = -1127906775;
   }

   /**
    * Unguarded form of setPlane.
    */
   void setPlaneAlt(int plane) {
      this.position.plane = -1522967891 * plane;
   }

   /**
    * Clears the global local-player reference whether or not that player belongs to this list.
    */
   public void resetClient() {
      client.localPlayer = null;
   }

   /**
    * Same graphic call as applyEffect.
    */
   void updateSpriteAll(int first, int second, int third, int fourth, int fifth) {
      for(int i = 0; i < this.players.size(); ++i) {
         Sprite.setGraphic((Sprite)this.players.get(i), first, second, third, fourth, client.cycle * -1149647067, fifth, -1789650756);
      }

   }

   /**
    * The spawn hook runs before the player is added, so client.localPlayer may already point at it
    * while it is not yet in the list. Adding the same player twice posts two spawn events.
    */
   void addPlayer(Player player, int guard) {
      this.onPlayerSpawn(player);
      
      try {
         this.players.add(player);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ag(" + ')');
      }
   }

   /**
    * Stores the appearance and forwards it, null included, to every current player.
    */
   void setAppearance(Appearance appearance) {
      this.appearance = appearance;

      for(int i = 0; i < this.players.size(); ++i) {
         ((Player)this.players.get(i)).setAppearance(this.appearance, (byte)37);
      }

   }

   /**
    * Same result as isUnset. When the list is unset, a guard of -212682911 throws instead of
    * returning true.
    */
   public static boolean checkIdle(PlayerList list, int guard) {
      if (list == null) {
         return list.isIdleAt(guard);
      } else {
         try {
            boolean idle;
            if (-1 == list.savedPosition * -1485912601) {
               if (guard == -212682911) {
                  throw new IllegalStateException();
               }

               idle = true;
            } else {
               idle = false;
            }

            return idle;
         } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "br.ae(" + ')');
         }
      }
   }

   /**
    * Same per-player translation as shiftAll.
    */
   void moveEach(int x, int y) {
      for(int i = 0; i < this.players.size(); ++i) {
         Renderer.translate((Player)this.players.get(i), x, y, 1658569677);
      }

   }

   /**
    * Static form of setAppearance.
    */
   public static void setAppearanceStatic(PlayerList list, Appearance appearance) {
      if (list == null) {
         list.setAppearance(appearance);
         return;
      }

      list.appearance = appearance;

      for(int i = 0; i < list.players.size(); ++i) {
         ((Player)list.players.get(i)).setAppearance(list.appearance, (byte)62);
      }

   }

   /**
    * Repositions each player from the list origin. The requested mode is overridden with
    * RenderMode.direct only when four things hold: the state's id reads -1, the tracked player
    * index matches this list's playerIndex, the client is in standard mode, and the player lies
    * outside 1536 to 11775 on x or y. In the >>7 tile units of renderPlayer, that means tiles
    * below 12 or from 92 up.
    */
   void updateVisibility(RenderMode requested) {
      for(int i = 0; i < this.players.size(); ++i) {
         Player player = (Player)this.players.get(i);
         PlayerState state = player.getState(1581548291);
         int localX = -560139499 * this.position.x - 1409092661 * state.baseX;
         int localY = this.position.y * 119460563 - 267347979 * state.baseY;
         RenderMode effective = requested;
         if (-1 == state.id * 342219453 && client.trackedPlayerIndex * 1573794335 == 1103289019 * this.playerIndex && ClientState.mode == ClientMode.standard && (player.x * 685317211 < 1536 || player.y * 846066717 < 1536 || player.x * 685317211 >= 11776 || player.y * 846066717 >= 11776)) {
            effective = RenderMode.direct;
         }

         // The plane is set before placement, so both placement paths see the list's plane.
         player.plane = this.position.plane * 359995403;
         if (effective == RenderMode.direct) {
            Sprite.place(player, localX, localY, -547062296);
         } else {
            player.placeWithMode(state, localX, localY, effective, 984209737);
         }
      }

   }

   /**
    * Same graphic call as applyEffect, without a guard or wrapping.
    */
   public static void applyEffectEach(PlayerList list, int first, int second, int third, int fourth, int fifth) {
      if (list == null) {
         list.clearList();
      }

      for(int i = 0; i < list.players.size(); ++i) {
         Sprite.setGraphic((Sprite)list.players.get(i), first, second, third, fourth, client.cycle * -1149647067, fifth, -1854288997);
      }

   }

   /**
    * Unguarded form of setRecolor.
    */
   void setRecolorAlt(int start, int end, byte first, byte second, byte third, byte fourth) {
      for(int i = 0; i < this.players.size(); ++i) {
         Player player = (Player)this.players.get(i);
         player.recolorStart = start * 1133825687;
         player.recolorEnd = 432544395 * end;
         player.recolor.set(first, second, third, fourth);
      }

   }

   /**
    * Same per-player translation as shiftAll.
    */
   void moveAllCoords(int x, int y) {
      for(int i = 0; i < this.players.size(); ++i) {
         Renderer.translate((Player)this.players.get(i), x, y, 1658569677);
      }

   }

   /**
    * Same construction as createPlayer.
    */
   Player createPlayerAlt(int index, PlayerState state) {
      Player player = new Player(index);
      if (this.appearance != null) {
         player.setAppearance(this.appearance, (byte)-34);
      }

      player.rotation = -2118377545 * this.baseRotation;
      player.tint = -1437209225 * this.tint;
      player.renderModes[0] = this.mode;
      player.plane = 359995403 * this.position.plane;
      player.viewId = 683286379 * state.id;
      player.options = this.options;
      Sprite.place(player, -560139499 * this.position.x - state.baseX * 1409092661, 119460563 * this.position.y - 267347979 * state.baseY, -885319993);
      return player;
   }

   /**
    * Like sendMessage without a guard and without onOverheadTextChanged. For example, "~hi" puts
    * "hi" on every player and is logged by any list, while "hi" is logged only when this list's
    * playerIndex matches client.localPlayerIndex. Empty text throws at charAt(0).
    */
   void setOverheadText(String text) {
      boolean hasPrefix = text.charAt(0) == '~';
      if (hasPrefix) {
         text = text.substring(1);
      }

      PlayerName name = null;

      for(int i = 0; i < this.players.size(); ++i) {
         Player player = (Player)this.players.get(i);
         player.autoChat = false;
         player.overheadColor = 0;
         player.overheadEffect = 0;
         player.overheadCycle = -307993674;
         player.overheadText = text;
         name = player.name;
      }

      // An empty list, or a last player without a name, logs nothing.
      if (null == name) {
      } else if (hasPrefix || 1103289019 * this.playerIndex == 695919107 * client.localPlayerIndex) {
         ChatLog.addMessage(2, name.getText(1291704747), text, -186822531);
      }

   }

   /**
    * Static form of flushIndex.
    */
   public static void flushIndexStatic(PlayerList list, int x, int y) {
      list.position.update(list.savedPosition * -1485912601, x, y, -773236131);
      list.savedPosition = -1127906775;
   }

   /**
    * Identical to setOverheadText.
    */
   void setOverheadTextAlt(String text) {
      boolean hasPrefix = text.charAt(0) == '~';
      if (hasPrefix) {
         text = text.substring(1);
      }

      PlayerName name = null;

      for(int i = 0; i < this.players.size(); ++i) {
         Player player = (Player)this.players.get(i);
         player.autoChat = false;
         player.overheadColor = 0;
         player.overheadEffect = 0;
         player.overheadCycle = -307993674;
         player.overheadText = text;
         name = player.name;
      }

      if (null == name) {
      } else if (hasPrefix || 1103289019 * this.playerIndex == 695919107 * client.localPlayerIndex) {
         ChatLog.addMessage(2, name.getText(1291704747), text, -186822531);
      }

   }

   /**
    * Same graphic call as applyEffect.
    */
   void applySpriteAlt(int first, int second, int third, int fourth, int fifth) {
      for(int i = 0; i < this.players.size(); ++i) {
         Sprite.setGraphic((Sprite)this.players.get(i), first, second, third, fourth, client.cycle * -1149647067, fifth, -1655447502);
      }

   }

   /**
    * Static form of refreshIndex.
    */
   public static void refreshIndexStatic(PlayerList list) {
      list.savedPosition = Coordinates.pack(list.position, 659668543) * 1127906775;
   }

   /**
    * Same graphic call as applyEffect.
    */
   void applySpriteAll(int first, int second, int third, int fourth, int fifth) {
      for(int i = 0; i < this.players.size(); ++i) {
         Sprite.setGraphic((Sprite)this.players.get(i), first, second, third, fourth, client.cycle * -1149647067, fifth, -1530128557);
      }

   }

   /**
    * The despawn event is posted before the removal and is posted even when the player is not in
    * the list.
    */
   public static void removePlayerStatic(PlayerList list, Player player, int guard) {
      if (list == null) {
         list.addPlayerAlt(player, guard);
      }

      list.onPlayerDespawn(player);

      try {
         list.players.remove(player);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.aj(" + ')');
      }
   }

   /**
    * Removes by object, the same as removePlayer.
    */
   void removeAt(Player player) {
      this.players.remove(player);
   }

   /**
    * Same graphic call as applyEffect.
    */
   void applySpriteEach(int first, int second, int third, int fourth, int fifth) {
      for(int i = 0; i < this.players.size(); ++i) {
         Sprite.setGraphic((Sprite)this.players.get(i), first, second, third, fourth, client.cycle * -1149647067, fifth, -1986212408);
      }

   }

   /**
    * Same queued graphic as applyEffectAll, without a guard.
    */
   void updateSpriteEach(int first, int second, int third, int fourth, int fifth) {
      for(int i = 0; i < this.players.size(); ++i) {
         ((Sprite)this.players.get(i)).queueGraphic(first, -1149647067 * client.cycle, second, third, fourth, fifth, 326606899);
      }

   }

   /**
    * Static form of setRecolorAlt.
    */
   public static void setRecolorStatic(PlayerList list, int start, int end, byte first, byte second, byte third, byte fourth) {
      if (list == null) {
         list.applySpriteAlt(start, start, start, start, start);
         return;
      }

      for(int i = 0; i < list.players.size(); ++i) {
         Player player = (Player)list.players.get(i);
         player.recolorStart = start * 1133825687;
         player.recolorEnd = 432544395 * end;
         player.recolor.set(first, second, third, fourth);
      }

   }

   /**
    * Same offsets call as updateSprite.
    */
   void applyTransformAlt(int first, int second, int third, int fourth) {
      for(int i = 0; i < this.players.size(); ++i) {
         Sprite.setOffsets((Sprite)this.players.get(i), first, second, third, fourth, 1537196420);
      }

   }

   /**
    * The list and each player get separate copies, so later changes to newOptions, or to one copy,
    * do not reach the others. The length may differ from the three entries the constructor
    * creates.
    */
   void setOptions(String[] newOptions) {
      this.options = Arrays.copyOf(newOptions, newOptions.length);

      for(int i = 0; i < this.players.size(); ++i) {
         ((Player)this.players.get(i)).options = Arrays.copyOf(newOptions, newOptions.length);
      }

   }

   /**
    * Static form of setOptions.
    */
   public static void setOptionsStatic(PlayerList list, String[] newOptions) {
      if (list == null) {
         list.isUnsetFlag();
      }

      list.options = Arrays.copyOf(newOptions, newOptions.length);

      for(int i = 0; i < list.players.size(); ++i) {
         ((Player)list.players.get(i)).options = Arrays.copyOf(newOptions, newOptions.length);
      }

   }

   /**
    * Guarded form of setSequenceAlt. A guard of 2 or less throws before the first player changes.
    */
   void setSequence(int value, byte guard) {
      try {
         for(int i = 0; i < this.players.size(); ++i) {
            if (guard <= 2) {
               throw new IllegalStateException();
            }

            ((Sprite)this.players.get(i)).setSequence(value, -1891911482);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ao(" + ')');
      }
   }

   /**
    * A matching id makes the player the client's local player before the event is posted. The
    * spawn event is deferred, while the despawn event is posted directly.
    */
   public void onPlayerSpawn(Player player) {
      if (player.getId() == client.localPlayerIndex * 695919107) {
         client.localPlayer = player;
      }

      GameContext.clientInstance.getCallbacks().postDeferred(new PlayerSpawned(player));
   }

   /**
    * Static guarded form of setAppearance. A guard of 1873936139 throws after the list appearance
    * is stored but before any player gets it.
    */
   public static void setAppearanceAll(PlayerList list, Appearance appearance, int guard) {
      if (list == null) {
         list.setAppearanceAlt(appearance, guard);
      }

      try {
         list.appearance = appearance;

         for(int i = 0; i < list.players.size(); ++i) {
            if (guard == 1873936139) {
               throw new IllegalStateException();
            }

            ((Player)list.players.get(i)).setAppearance(list.appearance, (byte)-23);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.av(" + ')');
      }
   }

   /**
    * Empties the list without events.
    */
   void clearAllPlayers() {
      this.players.clear();
   }

   /**
    * Same per-player translation as shiftAll.
    */
   void moveEachAlt(int x, int y) {
      for(int i = 0; i < this.players.size(); ++i) {
         Renderer.translate((Player)this.players.get(i), x, y, 1658569677);
      }

   }

   /**
    * Same motion setup as updatePlayerPositions.
    */
   void updatePlayerPositionsAlt(int startX, int startY, int endX, int endY, int startCycle, int endCycle, int direction) {
      for(int i = 0; i < this.players.size(); ++i) {
         Player player = (Player)this.players.get(i);
         PlayerState state = player.getState(1940809575);
         int offsetX = -560139499 * this.position.x - 1409092661 * state.baseX;
         int offsetY = 119460563 * this.position.y - 267347979 * state.baseY;
         player.moveStartX = 1358744067 * (offsetX + startX);
         player.moveStartY = (offsetY + startY) * 820033469;
         player.moveEndX = -298436337 * (offsetX + endX);
         player.moveEndY = -1038259 * (offsetY + endY);
         player.moveStartCycle = startCycle * -1815915785;
         player.moveEndCycle = endCycle * 1192921433;
         player.moveDirection = 790550385 * direction;
         player.moveStep = 0;
         player.moveTo(player.moveEndX * 1663407599, player.moveEndY * -1414573947, -1364841375);
         player.plane = this.position.plane * 359995403;
      }

   }

   /**
    * Instance form of resetState, with the same defaults.
    */
   void reset(int savedPosition, byte guard) {
      try {
         this.savedPosition = savedPosition * 1127906775;
         this.baseRotation = 0;
         this.rotation = 1774217671;
         this.tint = -915882585;
         this.flags = 0;
         this.mode = RenderMode.normal;
         this.appearance = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.at(" + ')');
      }
   }

   /**
    * Same update as setRotation without the guard check.
    */
   void setRotationAll(int rotation) {
      this.rotation = rotation * -1774217671;
   
      for(int i = 0; i < this.players.size(); ++i) {
         Player player = (Player)this.players.get(i);
         player.targetRotation = 2079841591 * this.rotation;
         if (683716923 * player.pendingCount == 0) {
            player.rotation = 37877755 * this.rotation;
            player.refreshAnimation(-1766407291);
         }
      }

   }

   /**
    * Same copying as setOptions.
    */
   void setOptionsAlt(String[] newOptions) {
      this.options = Arrays.copyOf(newOptions, newOptions.length);
   
      for(int i = 0; i < this.players.size(); ++i) {
         ((Player)this.players.get(i)).options = Arrays.copyOf(newOptions, newOptions.length);
      }

   }

   /**
    * Static guarded form of updateVisibility. A guard at or below -1093026205 throws on the first
    * iteration, before any player moves.
    */
   public static void updateVisibilityStatic(PlayerList list, RenderMode requested, int guard) {
      if (list == null) {
         list.updateVisibilityAlt(requested, guard);
         return;
      }

      try {
         for(int i = 0; i < list.players.size(); ++i) {
            if (guard <= -1093026205) {
               throw new IllegalStateException();
            }

            Player player = (Player)list.players.get(i);
            PlayerState state = player.getState(1306926319);
            int localX = -560139499 * list.position.x - 1409092661 * state.baseX;
            int localY = list.position.y * 119460563 - 267347979 * state.baseY;
            RenderMode effective = requested;
            if (-1 == state.id * 342219453 && (client.trackedPlayerIndex * 1573794335 == 1103289019 * list.playerIndex && ClientState.mode == ClientMode.standard) && (player.x * 685317211 < 1536 || player.y * 846066717 < 1536 || player.x * 685317211 >= 11776 || player.y * 846066717 >= 11776)) {
               if (guard <= -1093026205) {
                  throw new IllegalStateException();
               }

               effective = RenderMode.direct;
            }

            player.plane = list.position.plane * 359995403;
            if (effective == RenderMode.direct) {
               if (guard <= -1093026205) {
                  throw new IllegalStateException();
               }

               Sprite.place(player, localX, localY, -1352581949);
            } else {
               player.placeWithMode(state, localX, localY, effective, 2131577351);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ad(" + ')');
      }
   }

   /**
    * Same queued graphic as applyEffectAll, without a guard.
    */
   void updateSpriteAlt(int first, int second, int third, int fourth, int fifth) {
      for(int i = 0; i < this.players.size(); ++i) {
         ((Sprite)this.players.get(i)).queueGraphic(first, -1149647067 * client.cycle, second, third, fourth, fifth, 401328877);
      }

   }

   /**
    * Same offsets call as updateSprite.
    */
   void applySprite(int first, int second, int third, int fourth) {
      for(int i = 0; i < this.players.size(); ++i) {
         Sprite.setOffsets((Sprite)this.players.get(i), first, second, third, fourth, 1259611432);
      }

   }

   /**
    * Guarded form of refreshIndex.
    */
   void refreshIndexAlt(int guard) {
      try {
         this.savedPosition = Coordinates.pack(this.position, 1427015003) * 1127906775;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.aq(" + ')');
      }
   }

   /**
    * Queues one player from state.players for drawing. Nothing is queued when the index has no
    * entry, or the player is not visible or is hidden.
    */
   static void renderPlayer(PlayerState state, int index, boolean allowSimplify, int guard) {
      try {
         Player player = (Player)state.players.lookup(index);
         if (player != null && player.isVisible(2136021980)) {
            if (guard >= -1351759807) {
               throw new IllegalStateException();
            }

            if (!player.hidden) {
               if (guard >= -1351759807) {
                  throw new IllegalStateException();
               }

               int plane = player.plane * 1769464207;
               // Cleared for each call, so a player is simplified only when this call decides so.
               player.simplified = false;
               skip: {
                  apply: {
                     // Simplification is considered under low detail once more than 50 entries are
                     // counted, and otherwise only above 200. For example, low detail with 60
                     // counted, or normal detail with 250, checks the sequence, while normal
                     // detail with 150 does not. Any guard at or above -1351759807 throws once a
                     // visible, unhidden player is found.
                     if (client.lowDetail) {
                        if (1188562551 * client.renderStats.count > 50) {
                           break apply;
                        }

                        if (guard >= -1351759807) {
                           throw new IllegalStateException();
                        }
                     }

                     if (client.renderStats.count * 1188562551 <= 200) {
                        break skip;
                     }

                     if (guard >= -1351759807) {
                        throw new IllegalStateException();
                     }
                  }

                  if (allowSimplify) {
                     if (guard >= -1351759807) {
                        throw new IllegalStateException();
                     }

                     // Only a player whose current sequence is its idle sequence is marked
                     // simplified.
                     if (player.getSequenceId(1621450479) == 1613531013 * player.idleSequenceId) {
                        player.simplified = true;
                     }
                  }
               }

               // Positions are in units of 128 per tile. For example, x = 6464 gives tile 50, and
               // x & 127 = 64 marks it as centred on that tile.
               int tileX = player.x * 685317211 >> 7;
               int tileY = player.y * 846066717 >> 7;
               if (0 <= tileX) {
                  if (guard >= -1351759807) {
                     throw new IllegalStateException();
                  }

                  // Only tiles 0 to 103 on both axes are drawn. Players outside that range are
                  // dropped silently.
                  if (tileX < 104) {
                     if (guard >= -1351759807) {
                        throw new IllegalStateException();
                     }

                     if (0 <= tileY && tileY < 104) {
                        long tag;
                        tag = Tags.create(0, 0, 0, 0, false, -1302149883 * player.tagId, 342219453 * state.id, (byte)117);
                        if (null != player.attachedModel) {
                           if (guard >= -1351759807) {
                              throw new IllegalStateException();
                           }

                           // While the client cycle is inside the attach window, from attachStart
                           // up to but not including attachEnd, the player is added with its area
                           // bounds and the per-tile check below is skipped.
                           if (-1149647067 * client.cycle >= player.attachStartCycle * -523625911 && client.cycle * -1149647067 < player.attachEndCycle * 1423219917) {
                              if (guard >= -1351759807) {
                                 throw new IllegalStateException();
                              }

                              player.simplified = false;
                              player.height = Terrain.tileHeight(state, 685317211 * player.x, player.y * 846066717, plane, player.getSize(-1173982593), (byte)34) * 1098440129;
                              // The drawn height is the terrain height under the player minus the
                              // player's own height offset.
                              player.height -= player.heightOffset(2053336085) * 1098440129;
                              player.lastDrawCycle = 591336467 * client.cycle;
                              SceneRenderer.addEntityArea(state.scene, plane, player.x * 685317211, player.y * 846066717, player.height * 83898945, 60, player, player.orientation * 2081229199, tag, player.areaMinX * -707485969, player.areaMinY * 377092555, player.areaMaxX * 439374287, player.areaMaxY * -899307141);
                              
                              return;
                           }
                        }

                        // A player centred on a tile is drawn at most once per scene cycle
                        if (64 == (player.x * 685317211 & 127)) {
                           if (guard >= -1351759807) {
                              throw new IllegalStateException();
                           }

                           if ((player.y * 846066717 & 127) == 64) {
                              if (guard >= -1351759807) {
                                 throw new IllegalStateException();
                              }

                              // tileCycles records the last scene cycle a centred player was drawn
                              // on each tile, so a second centred player on the same tile in that
                              // cycle is skipped.
                              if (-1150390511 * client.sceneCycle == state.tileCycles[tileX][tileY]) {
                                 if (guard >= -1351759807) {
                                    throw new IllegalStateException();
                                 }

                                 return;
                              }

                              state.tileCycles[tileX][tileY] = client.sceneCycle * -1150390511;
                           }
                        }

                        player.height = Terrain.tileHeight(state, player.x * 685317211, player.y * 846066717, plane, player.getSize(-1173982593), (byte)-43) * 1098440129;
                        player.height -= player.heightOffset(-1495624226) * 1098440129;
                        player.lastDrawCycle = 591336467 * client.cycle;
                        // The normal path adds the player as a single entity with its render flag
                        // instead of area bounds.
                        SceneRenderer.addEntity(state.scene, plane, 685317211 * player.x, player.y * 846066717, player.height * 83898945, 60, player, player.orientation * 2081229199, tag, player.renderFlag);
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.jq(" + ')');
      }
   }

   /**
    * Guarded factory. A guard at or below -1802147143 throws only when the list has an appearance.
    */
   Player createPlayerWithId(int index, PlayerState state, int guard) {
      try {
         Player player = new Player(index);
         if (this.appearance != null) {
            if (guard <= -1802147143) {
               throw new IllegalStateException();
            }

            player.setAppearance(this.appearance, (byte)-65);
         }

         player.rotation = -2118377545 * this.baseRotation;
         player.tint = -1437209225 * this.tint;
         // Unlike the other factories, this one fires tintChanged right after setting tint.
         player.tintChanged(-1);
         player.renderModes[0] = this.mode;
         player.plane = 359995403 * this.position.plane;
         player.viewId = 683286379 * state.id;
         player.options = this.options;
         Sprite.place(player, -560139499 * this.position.x - state.baseX * 1409092661, 119460563 * this.position.y - 267347979 * state.baseY, 420231224);
         return player;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.af(" + ')');
      }
   }

   /**
    * Instance form of clearAll.
    */
   void clearState(byte guard) {
      this.resetClient();

      try {
         this.appearance = null;
         this.players.clear();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ab(" + ')');
      }
   }

   /**
    * Same as addPlayer.
    */
   void addPlayerAlt(Player player, int guard) {
      this.onPlayerSpawn(player);
      
      try {
         this.players.add(player);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ag(" + ')');
      }
   }

   /**
    * Instance form of checkIdle.
    */
   boolean isIdleAt(int guard) {
      try {
         boolean idle;
         if (-1 == this.savedPosition * -1485912601) {
            if (guard == -212682911) {
               throw new IllegalStateException();
            }

            idle = true;
         } else {
            idle = false;
         }

         return idle;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ae(" + ')');
      }
   }

   /**
    * Static guarded form of setOptions. A guard of 3 throws after the list copy is stored but
    * before any player gets one.
    */
   public static void setOptionsAll(PlayerList list, String[] newOptions, byte guard) {
      if (list == null) {
         list.setOptionsByte(newOptions, guard);
      }

      try {
         list.options = Arrays.copyOf(newOptions, newOptions.length);

         for(int i = 0; i < list.players.size(); ++i) {
            if (guard == 3) {
               throw new IllegalStateException();
            }

            ((Player)list.players.get(i)).options = Arrays.copyOf(newOptions, newOptions.length);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ai(" + ')');
      }
   }

   /**
    * Instance form of setAppearanceAll.
    */
   void setAppearanceAlt(Appearance appearance, int guard) {
      try {
         this.appearance = appearance;

         for(int i = 0; i < this.players.size(); ++i) {
            if (guard == 1873936139) {
               throw new IllegalStateException();
            }

            ((Player)this.players.get(i)).setAppearance(this.appearance, (byte)-23);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.av(" + ')');
      }
   }

   /**
    * Same loop and guard as updateVisibilityStatic. Here, however, the offsets come from
    * position.plane and position.x against the state's baseY and baseX. The direct test reads
    * regionId, trackedPlayerIndexAlt, tint and the bound fields, the list's x is written to
    * areaMinX, and Sprite.place runs only for RenderMode.alternate.
    */
   void updateVisibilityAlt(RenderMode requested, int guard) {
      try {
         for(int i = 0; i < this.players.size(); ++i) {
            if (guard <= -1093026205) {
               throw new IllegalStateException();
            }

            Player player = (Player)this.players.get(i);
            PlayerState state = player.getState(1306926319);
            int localX = -560139499 * this.position.plane - 1409092661 * state.baseY;
            int localY = this.position.x * 119460563 - 267347979 * state.baseX;
            RenderMode effective = requested;
            if (-1 == state.regionId * 342219453 && (client.trackedPlayerIndexAlt * 1573794335 == 1103289019 * this.tint && ClientState.mode == ClientMode.standard) && (player.boundX * 685317211 < 1536 || player.boundY * 846066717 < 1536 || player.boundX2 * 685317211 >= 11776 || player.moveEndY * 846066717 >= 11776)) {
               if (guard <= -1093026205) {
                  throw new IllegalStateException();
               }

               effective = RenderMode.direct;
            }

            player.areaMinX = this.position.x * 359995403;
            if (effective == RenderMode.alternate) {
               if (guard <= -1093026205) {
                  throw new IllegalStateException();
               }

               Sprite.place(player, localX, localY, -1352581949);
            } else {
               player.placeWithMode(state, localX, localY, effective, 2131577351);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ad(" + ')');
      }
   }

   /**
    * Instance form of setOptionsAll.
    */
   void setOptionsByte(String[] newOptions, byte guard) {
      try {
         this.options = Arrays.copyOf(newOptions, newOptions.length);

         for(int i = 0; i < this.players.size(); ++i) {
            if (guard == 3) {
               throw new IllegalStateException();
            }

            ((Player)this.players.get(i)).options = Arrays.copyOf(newOptions, newOptions.length);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.ai(" + ')');
      }
   }

   /**
    * Static form of flushIndex.
    */
   public static void flushIndexAll(PlayerList list, int x, int y) {
      list.position.update(list.savedPosition * -1485912601, x, y, 1274641497);
      list.savedPosition = -1127906775;
   }

   /**
    * Builds a player from the list's appearance, mode and options, and places it from position.y
    * and position.plane against the state's base. recolorEnd is assigned twice, so only the
    * playerIndex-based value is kept.
    */
   Player createPlayerDefault(int index, PlayerState state) {
      Player player = new Player(index);
      if (this.appearance != null) {
         player.setAppearance(this.appearance, (byte)51);
      }

      player.recolorEnd = -2118377545 * this.savedPosition;
      player.recolorEnd = -1437209225 * this.playerIndex;
      player.renderModes[0] = this.mode;
      player.altPlane = 359995403 * this.position.x;
      player.altStateId = 754347190 * state.levelId;
      player.options = this.options;
      Sprite.place(player, -560139499 * this.position.y - state.baseX * 1409092661, 119460563 * this.position.plane - 267347979 * state.baseY, -806780580);
      return player;
   }

   /**
    * Instance form of moveAllTo.
    */
   void moveAllToAlt(int x, int y, int guard) {
      try {
         for(int i = 0; i < this.players.size(); ++i) {
            if (guard == 1785020173) {
               throw new IllegalStateException();
            }

            Renderer.translate((Player)this.players.get(i), x, y, 1658569677);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.as(" + ')');
      }
   }

   /**
    * Instance form of applyEffect.
    */
   void applyEffectAlt(int first, int second, int third, int fourth, int fifth, byte guard) {
      try {
         for(int i = 0; i < this.players.size(); ++i) {
            Sprite.setGraphic((Sprite)this.players.get(i), first, second, third, fourth, client.cycle * -1149647067, fifth, -1765880753);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "br.au(" + ')');
      }
   }

}
