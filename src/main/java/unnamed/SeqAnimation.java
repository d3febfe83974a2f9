/*
 * Describes one animation sequence and turns a chosen frame of it into a posed copy of a model. A
 * sequence is either legacy, where each frameIds entry packs a frame-set group in its high 16 bits
 * and a file index in its low 16, or skeletal, chosen when the scaled frameId is non-negative, in
 * which case one FrameData supplies the pose. The loadSequence methods fetch config group 12,
 * parse it with readOpcodes, then run computeDerived, which reads the masks and frame lengths that
 * parsing set, and keep the result in animCache. Each build method copies the input ModelBuilder
 * with a flag that is true when frame data is missing or not ready, some turn it by a quarter-turn
 * orientation, then apply one or two frames and return the copy, while a negative frame asks for
 * interpolation toward the next frame. Static loaders share modelCache and frameCache, and the
 * class also carries a scrollbar input handler and a pixel-buffer padding helper that touch no
 * sequence state.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.runelite.api.Animation;
import net.runelite.api.Model;

public class SeqAnimation extends BaseAnimation implements Animation {
   /**
    * Skeletal frame reference from opcode 13, stored after multiplying by -470079961. Each
    * skeletal lookup shown multiplies it by 379971991, and a non-negative product is what makes
    * isFrameBased and its aliases report a skeletal sequence.
    */
   public int frameId;
   /**
    * Per-frame durations from opcode 1, parallel to frameIds. computeDerived sums them into
    * frameLengthSum, the interpolation paths pass frameLengths[index] as the length of the current
    * frame, and a legacy getDuration returns the array length, or 1 when opcode 1 never appeared.
    */
   public int[] frameLengths;
   /**
    * Step back used when interpolation runs past the last frame. With ten frames, index 9 and a
    * scaled step of 4, nextIndex goes from 10 to 6, so the last frame blends toward frame 6.
    */
   public int frameStep;
   /**
    * Packed legacy frame references: the high 16 bits are the frame-set group handed to
    * ModelLoader.load or GameContext.frameSets, the low 16 bits the file inside it. Group 3, file
    * 7 is stored as (3 << 16) + 7 = 196615. Opcode 1 fills the low halves first and adds the high
    * halves in a second pass.
    */
   public int[] frameIds;
   /**
    * Optional second frame per index from opcode 12, packed like frameIds. The blend builders
    * apply it after the main frame when this array has the index, its set loads and its low half
    * is not 65535.
    */
   int[] alternateFrames;
   /**
    * Unsigned-byte group list from opcode 3 with 9999999 appended after the last read entry, a
    * value no unsigned byte reaches. buildModel and the merge methods pass it so two frames act on
    * different parts of one model, and computeDerived checks whether it exists.
    */
   int[] groupMask;
   public int priority;
   public boolean rotateFlag;
   public int weight;
   /**
    * Read from opcode 6. The frame readiness checks return true without loading anything when this
    * field, or fadeOut, is positive after scaling.
    */
   public int skipTriggerX;
   public int fadeOut;
   public int cycleLength;
   /**
    * Read from opcode 9. computeDerived replaces it when its scaled value is -1, using 0 if
    * neither groupMask nor boneMask exists and a fixed constant otherwise; any other value stays
    * as parsed.
    */
   public int offsetX;
   /**
    * Read from opcode 10 and resolved by computeDerived under the same rule as offsetX, with its
    * own constants.
    */
   public int offsetY;
   /**
    * Written by opcode 11 and by setRestartMode, both storing the mode times -2049723731;
    * getRestartMode multiplies by -1298759387 when returning it.
    */
   public int restartMode;
   /**
    * Set together with loopEnd by opcode 15. getLoopLength subtracts scaled loopStart from scaled
    * loopEnd, and that difference is the duration and frame count reported for skeletal sequences.
    */
   int loopStart;
   int loopEnd;
   /**
    * Plain sequence id set by the loaders; compared against specialIds during interpolation and
    * returned by getId. The constructor starts it at -1.
    */
   public int id;
   /**
    * Scaled total of frameLengths, rebuilt from 0 each time computeDerived or computeDerivedValues
    * runs.
    */
   public int frameLengthSum;
   /**
    * Sequence id stored times 930380703 by the loaders; getOriginalId and getBaseId multiply it by
    * -91889569, getIdHash by another constant.
    */
   int cacheId;
   public boolean alwaysOn;
   /**
    * 256 flags from opcode 17, one per listed byte index; buildModel passes it to both skeletal
    * passes so each sequence's pose covers its own side of the mask.
    */
   boolean[] boneMask;
   /**
    * Keyframes from opcode 14 keyed by an unsigned short. Each key maps to an ArrayList that grows
    * in read order, so a repeated key appends rather than replaces; the map is created on first
    * use and kept across later opcode 14 blocks.
    */
   public Map groupMap;
   static final int MODE_ONE = 1;
   static final int MODE_TWO_ALT = 2;
   public static final int MODE_TWO = 2;
   static final int MODE_THREE = 3;
   static final int MODE_FIVE = 5;
   static final int MODE_SIX = 6;
   static final int MODE_ELEVEN = 11;
   static final int MODE_THIRTEEN = 13;
   static final int MODE_ZERO = 0;
   static final int HASH_SEED = 1076101519;
   /**
    * Static switch read by buildModel; while it is false, two legacy sequences take the masked
    * path in buildModel instead of buildMergedModel.
    */
   static boolean skipCheck = false;

   static {
      specialIds = ImmutableSet.of(472, 1729);
   }

   /**
    * Ids of sequences that never blend their last frame toward another one: the interpolation
    * paths that consult this set give them no next frame once the index passes the end.
    */
   public static final Set specialIds;
   /**
    * Shared caches keyed by id: modelCache holds ModelData from the loadModel methods, frameCache
    * holds FrameData from the loadFrame methods and getLoadStateById, and animCache holds parsed
    * sequences. The model and frame loaders store only non-null results, so a failed load is tried
    * again on the next request.
    */
   public static ReferenceCache modelCache = new ReferenceCache(100);
   public static ReferenceCache frameCache = new ReferenceCache(100);
   public static ReferenceCache animCache = new ReferenceCache(64);

   /**
    * Parses a whole definition: reads an opcode byte, hands it to readOpcode to consume its
    * operands, and repeats until opcode 0. The guard must be -2121916983 or the terminator throws
    * IllegalStateException after every field has already been set; the loaders pass exactly this
    * value. Runtime errors are rethrown through ErrorWrapper.wrap with a short tag.
    */
   void readOpcodes(Appearance buffer, int guard) {
      try {
         while(true) {
            int opcode = buffer.readUnsignedByte(-976710865);
            if(opcode == 0) {
               if(guard != -2121916983) {
                  throw new IllegalStateException();
               }

               return;
            }

            // readOpcode has to consume exactly the operands of each opcode, because the next byte
            // read here is taken as the next opcode.
            this.readOpcode(buffer, opcode, 1957496346);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.ah(" + ')');
      }
   }

   /**
    * Static form of isFrameReadyAt: a positive scaled skipTriggerX or fadeOut means ready at once,
    * otherwise the frame's data must load and report ready. A guard other than 1590666208 throws
    * on most paths.
    */
   public static boolean hasFrameAt(SeqAnimation animation, int frame, int guard) {
      if(animation == null) {
         animation.isFrameReadyAt(frame, frame);
      }

      try {
         if(1514728211 * animation.skipTriggerX <= 0) {
            if(guard != 1590666208) {
               throw new IllegalStateException();
            }

            if(-1433447449 * animation.fadeOut <= 0) {
               if(!animation.isFrameBased(-1305369943)) {
                  if(guard != 1590666208) {
                     throw new IllegalStateException();
                  }

                  // frame must be a valid index into frameIds. The set id is the high half and the
                  // file the low half, and a set that does not load yet counts as not ready.
                  int frameValue = animation.frameIds[frame];
                  ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
                  int frameFile = frameValue & 0xffff;
                  if(null == frameSet) {
                     if(guard != 1590666208) {
                        throw new IllegalStateException();
                     }

                     return false;
                  }

                  return frameSet.isReady(frameFile, (byte)6);
               }

               // Skeletal sequences check readiness of the single FrameData for frameId, whatever
               // frame index was asked for.
               FrameData frameData = FrameLoader.get(animation.frameId * 379971991, -1718184406);
               if(null == frameData) {
                  return false;
               }

               return frameData.isReady((byte)-45);
            }

            if(guard != 1590666208) {
               throw new IllegalStateException();
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.ac(" + ')');
      }
   }

   /**
    * Consumes one opcode's operands and stores them, most multiplied by a per-field constant. A
    * guard at or below -1863228459 makes most branches throw or return before reading; the parse
    * loops in this class pass larger values. Opcodes other than 1 to 17 and 19 consume no bytes.
    */
   void readOpcode(Appearance buffer, int opcode, int guard) {
      try {
         if(opcode == 1) {
            if(guard <= -1863228459) {
               return;
            }

            // Opcode 1 layout: a short count, then count lengths, then count low halves, then
            // count high halves, so the three arrays share one count and replace any earlier ones.
            int count = buffer.readUnsignedShort((short)17352);
            this.frameLengths = new int[count];

            int index;
            for(index = 0; index < count; ++index) {
               if(guard <= -1863228459) {
                  throw new IllegalStateException();
               }

               this.frameLengths[index] = buffer.readUnsignedShort((short)4874);
            }

            this.frameIds = new int[count];

            for(index = 0; index < count; ++index) {
               if(guard <= -1863228459) {
                  throw new IllegalStateException();
               }

               this.frameIds[index] = buffer.readUnsignedShort((short)-14740);
            }

            for(index = 0; index < count; ++index) {
               if(guard <= -1863228459) {
                  throw new IllegalStateException();
               }

               // Adding the high half shifted left by 16 completes each packed reference; the low
               // halves must already be in place from the previous loop.
               this.frameIds[index] += buffer.readUnsignedShort((short)-7523) << 16;
            }
         } else if(2 == opcode) {
            this.frameStep = buffer.readUnsignedShort((short)9651) * 814460979;
         } else if(opcode == 3) {
            if(guard <= -1863228459) {
               throw new IllegalStateException();
            }

            // Opcode 3 allocates one extra slot for the terminator, so a count of 2 with bytes 4
            // and 9 gives {4, 9, 9999999}.
            int count = buffer.readUnsignedByte(1558162628);
            this.groupMask = new int[count + 1];

            for(int index = 0; index < count; ++index) {
               this.groupMask[index] = buffer.readUnsignedByte(-6799910);
            }

            this.groupMask[count] = 9999999;
         } else if(opcode == 4) {
            if(guard <= -1863228459) {
               throw new IllegalStateException();
            } else {
               this.rotateFlag = true;
            }
         } else if(opcode == 5) {
            if(guard <= -1863228459) {
               return;
            }

            this.weight = buffer.readUnsignedByte(-209325152) * -1264596099;
         } else if(6 == opcode) {
            if(guard <= -1863228459) {
               throw new IllegalStateException();
            }

            this.skipTriggerX = buffer.readUnsignedShort((short)19867) * 530421531;
         } else if(7 == opcode) {
            if(guard <= -1863228459) {
               return;
            }

            this.fadeOut = buffer.readUnsignedShort((short)24874) * -1344663593;
         } else if(8 == opcode) {
            if(guard <= -1863228459) {
               return;
            }

            this.cycleLength = buffer.readUnsignedByte(1339009163) * -224678575;
         } else if(9 == opcode) {
            if(guard <= -1863228459) {
               throw new IllegalStateException();
            }

            this.offsetX = buffer.readUnsignedByte(-737478752) * -1979952737;
         } else if(10 == opcode) {
            if(guard <= -1863228459) {
               throw new IllegalStateException();
            }

            this.offsetY = buffer.readUnsignedByte(142846567) * 1945263567;
         } else if(opcode == 11) {
            this.restartMode = buffer.readUnsignedByte(-999086194) * -2049723731;
         } else if(12 == opcode) {
            if(guard <= -1863228459) {
               throw new IllegalStateException();
            }

            // Opcode 12 uses a byte count, unlike the short count of opcode 1, but the same
            // low-then-high layout as frameIds.
            int count = buffer.readUnsignedByte(-513452630);
            this.alternateFrames = new int[count];

            int index;
            for(index = 0; index < count; ++index) {
               this.alternateFrames[index] = buffer.readUnsignedShort((short)-16124);
            }

            for(index = 0; index < count; ++index) {
               if(guard <= -1863228459) {
                  throw new IllegalStateException();
               }

               this.alternateFrames[index] += buffer.readUnsignedShort((short)-21911) << 16;
            }
         } else if(13 == opcode) {
            if(guard <= -1863228459) {
               return;
            }

            // Opcode 13 reads through readFrameRef; the stored value decides whether the sequence
            // is skeletal, which changes the path taken by every build method.
            this.frameId = buffer.readFrameRef((short)256) * -470079961;
         } else if(opcode == 14) {
            if(guard <= -1863228459) {
               throw new IllegalStateException();
            }

            // Opcode 14 layout: a short count, then for each entry a short key, a short id and
            // four bytes. The map is made only when absent, so several opcode 14 blocks add to the
            // same map.
            int count = buffer.readUnsignedShort((short)7876);
            if(null == this.groupMap) {
               if(guard <= -1863228459) {
                  throw new IllegalStateException();
               }

               this.groupMap = new HashMap();
            }

            for(int index = 0; index < count; ++index) {
               if(guard <= -1863228459) {
                  throw new IllegalStateException();
               }

               int key = buffer.readUnsignedShort((short)-5884);
               FrameKeyframe keyframe;
               if(buffer != null) {
                  if(guard <= -1863228459) {
                     throw new IllegalStateException();
                  }

                  int idValue = buffer.readUnsignedShort((short)18816);
                  int firstByte = buffer.readUnsignedByte(1703915116);
                  int secondByte = buffer.readUnsignedByte(-1093620017);
                  int thirdByte = buffer.readUnsignedByte(-233479338);
                  int fourthByte = buffer.readUnsignedByte(398190314);
                  // An entry becomes a FrameKeyframe only when its id and second byte are at least
                  // 1; otherwise its bytes are still consumed and nothing is stored for that key.
                  if(idValue >= 1 && secondByte >= 1 && thirdByte >= 0 && fourthByte >= 0) {
                     keyframe = new FrameKeyframe(idValue, firstByte, secondByte, thirdByte, fourthByte);
                  } else {
                     keyframe = null;
                  }
               } else {
                  keyframe = null;
               }

               if(null == keyframe) {
                  if(guard <= -1863228459) {
                     throw new IllegalStateException();
                  }
               } else {
                  // A key seen twice gets both keyframes in one list, kept in the order they were
                  // read.
                  if(!this.groupMap.containsKey(key)) {
                     this.groupMap.put(key, new ArrayList());
                  }

                  ((ArrayList)this.groupMap.get(key)).add(keyframe);
               }
            }
         } else if(opcode == 15) {
            // Opcode 15 reads loopStart before loopEnd; getLoopLength needs both.
            this.loopStart = buffer.readUnsignedShort((short)1304) * 723505621;
            this.loopEnd = buffer.readUnsignedShort((short)-424) * -774123533;
         } else if(opcode == 16) {
            if(guard <= -1863228459) {
               throw new IllegalStateException();
            }

            // Opcode 16 reads the priority through readPriority rather than a fixed-width read.
            this.priority = buffer.readPriority(-1992841098) * -1297689151;
         } else if(opcode == 17) {
            if(guard <= -1863228459) {
               throw new IllegalStateException();
            }

            // Opcode 17 makes a fresh 256-entry mask, clears it and then sets each listed byte
            // index to true; a second opcode 17 discards the earlier mask.
            this.boneMask = new boolean[256];

            for(int index = 0; index < this.boneMask.length; ++index) {
               if(guard <= -1863228459) {
                  return;
               }

               this.boneMask[index] = false;
            }

            int count = buffer.readUnsignedByte(1055048555);

            for(int index = 0; index < count; ++index) {
               if(guard <= -1863228459) {
                  return;
               }

               this.boneMask[buffer.readUnsignedByte(1007908015)] = true;
            }
         } else if(opcode == 19) {
            // Opcode 19 only sets a flag and reads no operand.
            this.alwaysOn = true;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.af(" + ')');
      }
   }

   /**
    * Fills values that depend on more than one opcode, so it must run after parsing; the loaders
    * call it even when no config bytes were found. A guard at or below -1246310952 throws.
    */
   void computeDerived(int guard) {
      try {
         // offsetX is resolved only when its scaled value is -1: 0 when neither groupMask nor
         // boneMask was read, otherwise the fixed constant assigned below.
         if(-1478325665 * this.offsetX == -1) {
            if(guard <= -1246310952) {
               throw new IllegalStateException();
            }

            if(this.groupMask == null) {
               if(guard <= -1246310952) {
                  throw new IllegalStateException();
               }

               if(this.boneMask == null) {
                  this.offsetX = 0;
               } else {
                  if(guard <= -1246310952) {
                     throw new IllegalStateException();
                  }

                  this.offsetX = 335061822;
               }
            } else {
               this.offsetX = 335061822;
            }
         }

         // Same rule as offsetX: it is resolved only when it reads as -1, and it depends on
         // groupMask or boneMask being present.
         if(-1591506641 * this.offsetY == -1) {
            if(guard <= -1246310952) {
               throw new IllegalStateException();
            }

            if(null == this.groupMask) {
               if(guard <= -1246310952) {
                  throw new IllegalStateException();
               }

               if(this.boneMask == null) {
                  this.offsetY = 0;
               } else {
                  if(guard <= -1246310952) {
                     throw new IllegalStateException();
                  }

                  this.offsetY = -404440162;
               }
            } else {
               this.offsetY = -404440162;
            }
         }

         if(this.frameLengths != null) {
            if(guard <= -1246310952) {
               throw new IllegalStateException();
            }

            // The sum restarts at 0 so a repeated call does not double it. Each length is
            // multiplied by the field's constant before adding, so lengths 3 and 5 leave (3 + 5)
            // times the constant in the field, with int wrap-around.
            this.frameLengthSum = 0;

            for(int index = 0; index < this.frameLengths.length; ++index) {
               if(guard <= -1246310952) {
                  throw new IllegalStateException();
               }

               this.frameLengthSum += 1840446393 * this.frameLengths[index];
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.ae(" + ')');
      }
   }

   /**
    * Builds an oriented pose for one frame. Legacy sequences given a negative frame interpolate
    * between two frame-set frames taken from GameContext.frameSets; otherwise one frame is
    * applied, legacy through ModelLoader and skeletal through FrameLoader. orientation & 3 picks a
    * quarter turn that is applied before the frame and undone after it; the last argument is not
    * read.
    */
   ModelBuilder buildTransformedModel(ModelBuilder model, int frame, int orientation, int unused) {
      ModelBuilder result;
      if(frame < 0 && !this.isMayaAnim()) {
         // a negative frame packs the interpolation progress above the frame index
         int packed = frame & Integer.MAX_VALUE;
         // Example: frame 0x80050003, which is -2147155965, gives packed 327683, progress 5 and
         // index 3. progress keeps 14 bits, so it ranges from 0 to 16383.
         int progress = packed >> 16 & 16383;
         int index = packed & 0xffff;
         int nextIndex = index + 1;
         // Past the last frame, specialIds get no next frame and other sequences step back by
         // frameStep; the result is used only if it lands inside frameIds, otherwise the frame has
         // no target.
         if(nextIndex >= this.frameIds.length) {
            if(specialIds.contains(this.id)) {
               nextIndex = -1;
            } else {
               nextIndex -= this.frameStep * -1342780677;
            }
         }

         int frameValue = this.frameIds[index];
         ModelData frameSet = GameContext.frameSets.get(frameValue >> 16);
         int frameFile = frameValue & 0xffff;
         int nextFile = -1;
         ModelData nextSet = null;
         if(nextIndex >= 0 && nextIndex < this.frameIds.length) {
            int nextValue = this.frameIds[nextIndex];
            nextSet = GameContext.frameSets.get(nextValue >> 16);
            nextFile = nextValue & 0xffff;
         }

         // A missing frame set still returns a copy, flagged true, with no frame applied.
         if(frameSet == null) {
            result = model.toInterpolatable(true);
         } else {
            result = model.toInterpolatable(!frameSet.frames[frameFile].ready);
            // Each orientation's first turn pairs with the second one to complete a full circle
            // (270 then 90, 180 then 180, 90 then 270), so the model ends in its original facing
            // while the frame acts on the turned model.
            if((orientation & 3) == 1) {
               result.rotateY270Ccw();
            } else if((orientation & 3) == 2) {
               result.rotateY180Ccw();
            } else if((orientation & 3) == 3) {
               result.rotateY90Ccw();
            }

            // The current frame's length travels with progress so interpolateFrames can weigh the
            // two frames; nextSet is null and nextFile -1 when there is no target.
            result.interpolateFrames(frameSet, frameFile, nextSet, nextFile, progress, this.frameLengths[index]);
            if((orientation & 3) == 1) {
               result.rotateY90Ccw();
            } else if((orientation & 3) == 2) {
               result.rotateY180Ccw();
            } else if((orientation & 3) == 3) {
               result.rotateY270Ccw();
            }
         }

         return result;
      } else {
         // Skeletal sequences with a negative frame also arrive here and keep only the low 16 bits
         // as the frame position.
         if(frame < 0) {
            frame &= 0xffff;
         }

         int guard = -1614637295;

         try {
            // Legacy frames need ModelLoader.load to return the set; a null set yields a copy
            // flagged true and left in its base pose.
            if(!this.isFrameBased(-1539740159)) {
               int frameValue = this.frameIds[frame];
               ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
               int frameFile = frameValue & 0xffff;
               if(null == frameSet) {
                  if(guard >= 1615144958) {
                     throw new IllegalStateException();
                  }

                  result = model.toAnimatable(true);
               } else {
                  boolean notReady;
                  if(!frameSet.isReady(frameFile, (byte)6)) {
                     if(guard >= 1615144958) {
                        throw new IllegalStateException();
                     }

                     notReady = true;
                  } else {
                     notReady = false;
                  }

                  ModelBuilder copy = model.toAnimatable(notReady);
                  if((orientation & 3) == 1) {
                     if(guard >= 1615144958) {
                        throw new IllegalStateException();
                     }

                     copy.rotateCcw270();
                  } else if(2 == (orientation & 3)) {
                     if(guard >= 1615144958) {
                        throw new IllegalStateException();
                     }

                     copy.rotateCcw180();
                  } else if((orientation & 3) == 3) {
                     if(guard >= 1615144958) {
                        throw new IllegalStateException();
                     }

                     ModelBuilder.rotateCcw90(copy);
                  }

                  copy.applyFrame(frameSet, frameFile);
                  if(1 == (orientation & 3)) {
                     if(guard >= 1615144958) {
                        throw new IllegalStateException();
                     }

                     ModelBuilder.rotateCcw90(copy);
                  } else if((orientation & 3) == 2) {
                     copy.rotateCcw180();
                  } else if((orientation & 3) == 3) {
                     if(guard >= 1615144958) {
                        throw new IllegalStateException();
                     }

                     copy.rotateCcw270();
                  }

                  result = copy;
               }
            } else {
               // Skeletal sequences load one FrameData by frameId and pass frame straight to
               // applySkeletalFrame as the pose position.
               FrameData frameData = FrameLoader.get(379971991 * this.frameId, -1895816317);
               if(null == frameData) {
                  if(guard >= 1615144958) {
                     throw new IllegalStateException();
                  }

                  result = model.toAnimatable(true);
               } else {
                  boolean notReady;
                  if(!frameData.isReady((byte)-31)) {
                     if(guard >= 1615144958) {
                        throw new IllegalStateException();
                     }

                     notReady = true;
                  } else {
                     notReady = false;
                  }

                  ModelBuilder copy = model.toAnimatable(notReady);
                  if((orientation & 3) == 1) {
                     copy.rotateCcw270();
                  } else if(2 == (orientation & 3)) {
                     if(guard >= 1615144958) {
                        throw new IllegalStateException();
                     }

                     copy.rotateCcw180();
                  } else if((orientation & 3) == 3) {
                     if(guard >= 1615144958) {
                        throw new IllegalStateException();
                     }

                     ModelBuilder.rotateCcw90(copy);
                  }

                  copy.applySkeletalFrame(frameData, frame);
                  if(1 == (orientation & 3)) {
                     if(guard >= 1615144958) {
                        throw new IllegalStateException();
                     }

                     ModelBuilder.rotateCcw90(copy);
                  } else if(2 == (orientation & 3)) {
                     if(guard >= 1615144958) {
                        throw new IllegalStateException();
                     }

                     copy.rotateCcw180();
                  } else if((orientation & 3) == 3) {
                     copy.rotateCcw270();
                  }

                  result = copy;
               }
            }

            return result;
         } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "it.aa(" + ')');
         }
      }
   }

   /**
    * Same single-frame path as the non-interpolating half of buildTransformedModel, with no frame
    * decoding: frame must already be a valid index, and the same paired quarter turns surround the
    * frame.
    */
   ModelBuilder buildFrameModel(ModelBuilder model, int frame, int orientation) {
      ModelBuilder result;
      if(!this.isFrameBased(-2018847892)) {
         int frameValue = this.frameIds[frame];
         ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
         int frameFile = frameValue & 0xffff;
         if(null == frameSet) {
            return model.toAnimatable(true);
         }

         result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6));
         if((orientation & 3) == 1) {
            result.rotateCcw270();
         } else if(2 == (orientation & 3)) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            ModelBuilder.rotateCcw90(result);
         }

         result.applyFrame(frameSet, frameFile);
         if(1 == (orientation & 3)) {
            ModelBuilder.rotateCcw90(result);
         } else if((orientation & 3) == 2) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            result.rotateCcw270();
         }
      } else {
         FrameData frameData = FrameLoader.get(379971991 * this.frameId, -1806137297);
         if(null == frameData) {
            return model.toAnimatable(true);
         }

         result = model.toAnimatable(!frameData.isReady((byte)40));
         if((orientation & 3) == 1) {
            result.rotateCcw270();
         } else if(2 == (orientation & 3)) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            ModelBuilder.rotateCcw90(result);
         }

         result.applySkeletalFrame(frameData, frame);
         if(1 == (orientation & 3)) {
            ModelBuilder.rotateCcw90(result);
         } else if(2 == (orientation & 3)) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            result.rotateCcw270();
         }
      }

      return result;
   }

   /**
    * Combines this sequence's frame with other's frame on one model, each acting on its side of
    * this sequence's groupMask or boneMask. Negative frames are cut to their low 16 bits, so no
    * interpolation happens here. It falls back to a single sequence's model when a mask is absent
    * or one side's data does not load, and calls finishAnimation only after both passes.
    */
   public ModelBuilder buildModel(ModelBuilder model, int frame, SeqAnimation other, int otherFrame, int unused) {
      if(frame < 0) {
         frame &= 0xffff;
      }

      if(otherFrame < 0) {
         otherFrame &= 0xffff;
      }

      int guard = -1187798677;

      try {
         // When the switch is set and both sequences are legacy, the whole merge goes through
         // buildMergedModel and applyMergedFrames instead of the masked passes below.
         if(skipCheck) {
            if(guard != -1187798677) {
               throw new IllegalStateException();
            }

            if(!this.isFrameBased(-1846752174)) {
               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               if(!other.isFrameBased(-2021396659)) {
                  if(guard != -1187798677) {
                     throw new IllegalStateException();
                  }

                  return this.buildMergedModel(model, frame, other, otherFrame, (byte)1);
               }
            }
         }

         // The shared result starts unflagged; the later passes write into it in place.
         ModelBuilder result = model.toAnimatable(false);
         int seqFrame = frame;
         boolean applyAfter = false;
         ModelData frameSet = null;
         FrameTransform transform = null;
         if(!this.isFrameBased(-2088734436)) {
            int frameValue = this.frameIds[frame];
            frameSet = ModelLoader.load(frameValue >> 16, 683696801);
            // From here on, frame holds the file index within frameSet, not the sequence frame
            // index, which seqFrame keeps.
            frame = frameValue & 0xffff;
            if(frameSet == null) {
               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               // If this legacy frame set is not loaded yet, other's frame alone is returned.
               return other.buildModelByte(model, otherFrame, (byte)106);
            }

            if(!other.isFrameBased(-1894265802)) {
               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               // Without groupMask there is no mask to split the model, so only this sequence's
               // frame is applied.
               if(this.groupMask == null) {
                  result.applyFrame(frameSet, frame);
                  return result;
               }

               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               if(otherFrame == -1) {
                  if(guard != -1187798677) {
                     throw new IllegalStateException();
                  }

                  result.applyFrame(frameSet, frame);
                  return result;
               }
            }

            if(this.groupMask == null) {
               result.applyFrame(frameSet, frame);
               return result;
            }

            if(guard != -1187798677) {
               throw new IllegalStateException();
            }

            if(-1 == otherFrame) {
               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               result.applyFrame(frameSet, frame);
               return result;
            }

            // When other is skeletal, this legacy frame is applied after other's pose (see
            // applyAfter below). Otherwise it goes first, masked by groupMask with the false
            // flag.
            applyAfter = other.isFrameBased(-1572713230);
            if(!applyAfter) {
               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               ModelBuilder.applyMaskedFrame(result, frameSet, frame, this.groupMask, false);
            }
         } else {
            // A skeletal sequence whose FrameData is not loaded returns the plain unflagged copy
            // without applying either sequence.
            FrameData frameData = this.getFrameLoaded(-2034197465);
            if(frameData == null) {
               return result;
            }

            if(other.isFrameBased(-2025141985)) {
               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               // When both are skeletal and no boneMask is set, only this sequence's skeletal
               // frame is applied.
               if(null == this.boneMask) {
                  if(guard != -1187798677) {
                     throw new IllegalStateException();
                  }

                  result.applySkeletalFrame(frameData, frame);
                  return result;
               }
            }

            // The first skeleton transform found is kept and reused for other's pass, so both
            // skeletal passes share one transform.
            transform = frameData.transform;
            boolean otherNotSkeletal;
            if(!other.isFrameBased(-1868346512)) {
               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               otherNotSkeletal = true;
            } else {
               otherNotSkeletal = false;
            }

            // The last argument tells this masked skeletal pass whether other is legacy.
            result.applyMaskedSkeletalFrame(transform, frameData, frame, this.boneMask, false, otherNotSkeletal);
         }

         if(other.isFrameBased(-2044639244)) {
            if(guard != -1187798677) {
               throw new IllegalStateException();
            }

            // If other's FrameData is not loaded, only this sequence's pass is kept and
            // finishAnimation is skipped.
            FrameData otherData = other.getFrameLoaded(-2133780971);
            if(otherData == null) {
               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               return result;
            }

            if(null == transform) {
               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               transform = otherData.transform;
            }

            // other's skeletal frame is applied with the true flag, the complement of this
            // sequence's false pass, through the same boneMask.
            result.applyMaskedSkeletalFrame(transform, otherData, otherFrame, this.boneMask, true, true);
         } else {
            int otherValue = other.frameIds[otherFrame];
            ModelData otherSet = ModelLoader.load(otherValue >> 16, 683696801);
            int otherFile = otherValue & 0xffff;
            if(null == otherSet) {
               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               // If other's legacy frame set is missing, the model is rebuilt from this sequence
               // alone using the sequence frame saved in seqFrame, and the passes already made on
               // result are dropped.
               return this.buildModelByte(model, seqFrame, (byte)13);
            }

            // other's legacy frame goes through the same groupMask with the true flag, so
            // the two frames act on complementary parts.
            ModelBuilder.applyMaskedFrame(result, otherSet, otherFile, this.groupMask, true);
         }

         // Deferred legacy pass: this sequence's legacy frame goes on after other's skeletal pose.
         if(applyAfter) {
            if(guard != -1187798677) {
               throw new IllegalStateException();
            }

            if(null != frameSet) {
               if(guard != -1187798677) {
                  throw new IllegalStateException();
               }

               ModelBuilder.applyMaskedFrame(result, frameSet, frame, this.groupMask, false);
            }
         }

         // Runs once, after both masked passes have been applied.
         result.finishAnimation();
         return result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.ad(" + ')');
      }
   }

   /**
    * Same operand layout and scaling as readOpcode for each opcode, with no guard checks; opcodes
    * it does not list consume no bytes.
    */
   void readOpcodeCompact(Appearance buffer, int opcode) {
      if(opcode == 1) {
         int count = buffer.readUnsignedShort((short)7117);
         this.frameLengths = new int[count];

         int index;
         for(index = 0; index < count; ++index) {
            this.frameLengths[index] = buffer.readUnsignedShort((short)13774);
         }

         this.frameIds = new int[count];

         for(index = 0; index < count; ++index) {
            this.frameIds[index] = buffer.readUnsignedShort((short)18492);
         }

         for(index = 0; index < count; ++index) {
            this.frameIds[index] += buffer.readUnsignedShort((short)6067) << 16;
         }
      } else if(2 == opcode) {
         this.frameStep = buffer.readUnsignedShort((short)-14361) * 814460979;
      } else if(opcode == 3) {
         int count = buffer.readUnsignedByte(492348563);
         this.groupMask = new int[count + 1];

         for(int index = 0; index < count; ++index) {
            this.groupMask[index] = buffer.readUnsignedByte(1978114040);
         }

         this.groupMask[count] = 9999999;
      } else if(opcode == 4) {
         this.rotateFlag = true;
      } else if(opcode == 5) {
         this.weight = buffer.readUnsignedByte(-1231144099) * -1264596099;
      } else if(6 == opcode) {
         this.skipTriggerX = buffer.readUnsignedShort((short)9809) * 530421531;
      } else if(7 == opcode) {
         this.fadeOut = buffer.readUnsignedShort((short)2696) * -1344663593;
      } else if(8 == opcode) {
         this.cycleLength = buffer.readUnsignedByte(193464096) * -224678575;
      } else if(9 == opcode) {
         this.offsetX = buffer.readUnsignedByte(1568331365) * -1979952737;
      } else if(10 == opcode) {
         this.offsetY = buffer.readUnsignedByte(1806523724) * 1945263567;
      } else if(opcode == 11) {
         this.restartMode = buffer.readUnsignedByte(1416996450) * -2049723731;
      } else if(12 == opcode) {
         int count = buffer.readUnsignedByte(242180680);
         this.alternateFrames = new int[count];

         int index;
         for(index = 0; index < count; ++index) {
            this.alternateFrames[index] = buffer.readUnsignedShort((short)17055);
         }

         for(index = 0; index < count; ++index) {
            this.alternateFrames[index] += buffer.readUnsignedShort((short)-27312) << 16;
         }
      } else if(13 == opcode) {
         this.frameId = buffer.readFrameRef((short)256) * -470079961;
      } else if(opcode == 14) {
         int count = buffer.readUnsignedShort((short)-1933);
         if(null == this.groupMap) {
            this.groupMap = new HashMap();
         }

         for(int index = 0; index < count; ++index) {
            int key = buffer.readUnsignedShort((short)16361);
            FrameKeyframe keyframe;
            if(buffer != null) {
               int idValue = buffer.readUnsignedShort((short)-8878);
               int firstByte = buffer.readUnsignedByte(-326281584);
               int secondByte = buffer.readUnsignedByte(1189043640);
               int thirdByte = buffer.readUnsignedByte(1068536178);
               int fourthByte = buffer.readUnsignedByte(1501161545);
               if(idValue >= 1 && secondByte >= 1 && thirdByte >= 0 && fourthByte >= 0) {
                  keyframe = new FrameKeyframe(idValue, firstByte, secondByte, thirdByte, fourthByte);
               } else {
                  keyframe = null;
               }
            } else {
               keyframe = null;
            }

            if(null != keyframe) {
               if(!this.groupMap.containsKey(key)) {
                  this.groupMap.put(key, new ArrayList());
               }

               ((ArrayList)this.groupMap.get(key)).add(keyframe);
            }
         }
      } else if(opcode == 15) {
         this.loopStart = buffer.readUnsignedShort((short)14777) * 723505621;
         this.loopEnd = buffer.readUnsignedShort((short)-15620) * -774123533;
      } else if(opcode == 16) {
         this.priority = buffer.readPriority(-2079586577) * -1297689151;
      } else if(opcode == 17) {
         this.boneMask = new boolean[256];

         for(int index = 0; index < this.boneMask.length; ++index) {
            this.boneMask[index] = false;
         }

         int count = buffer.readUnsignedByte(-1053748474);

         for(int index = 0; index < count; ++index) {
            this.boneMask[buffer.readUnsignedByte(1640305198)] = true;
         }

      } else if(opcode == 19) {
         this.alwaysOn = true;
      }
   }

   /**
    * Reports skeletal when frameId times 379971991 is non-negative. With a skeletal result, a
    * guard at or above -1149647067 throws; each call in this class passes a lower value.
    * isMayaAnim and the isSkeletal aliases apply the same test.
    */
   public boolean isFrameBased(int guard) {
      try {
         boolean skeletal;
         if(this.frameId * 379971991 >= 0) {
            if(guard >= -1149647067) {
               throw new IllegalStateException();
            }

            skeletal = true;
         } else {
            skeletal = false;
         }

         return skeletal;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.ar(" + ')');
      }
   }

   /**
    * Public entry for buildModel; the last argument is not read by buildModel.
    */
   public Model getTransformedModel(ModelBuilder model, int frame, SeqAnimation other, int otherFrame) {
      return this.buildModel(model, frame, other, otherFrame, -1187798677);
   }

   @Override
   public int getFrameStep() {
      // Returns the same product of frameStep and -1342780677 that the wrap logic subtracts from
      // nextIndex.
      return this.frameStep * -1342780677;
   }

   public int getLoopLength(int unused) {
      try {
         // Loop span from opcode 15: scaled loopEnd minus scaled loopStart, used as the skeletal
         // duration.
         return 1950638395 * this.loopEnd - this.loopStart * -1141448835;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.az(" + ')');
      }
   }

   @Override
   public int getDuration() {
      // Skeletal sequences report the loop span from getMayaDuration; legacy ones report how many
      // frame lengths exist, and 1 when opcode 1 never appeared.
      return this.isMayaAnim()?this.getMayaDuration():(this.frameLengths != null?this.frameLengths.length:1);
   }

   /**
    * Static form of the skeletal test, without the guard that isFrameBased takes.
    */
   public static boolean isSkeletal(SeqAnimation animation) {
      return animation.frameId * 379971991 >= 0;
   }

   /**
    * Handles input for a vertical scrollbar whose arrows are 16 pixels square: a press on the top
    * arrow scrolls up, on the bottom arrow scrolls down, on the track drags the thumb, and a wheel
    * turn over the bar or a span to its left set by scroll.width scrolls by the wheel amount. Each
    * change calls Refresher.invalidate on the scroll state. A guard of 16 returns or throws at the
    * first check it meets.
    */
   static final void updateScrollbar(ScrollState scroll, int x, int y, int height, int scrollHeight, int mouseX, int mouseY, byte guard) {
      try {
         // The margin is taken from the previous call's drag state before that state is reset
         // below. The track check applies it on both sides horizontally, and it is zero when no
         // drag was in progress.
         if(client.scrollbarDragging) {
            if(guard == 16) {
               return;
            }

            client.scrollbarDragMargin = -106255968;
         } else {
            client.scrollbarDragMargin = 0;
         }

         client.scrollbarDragging = false;
         handled: {
            // Clicks count when the current button value is 1, or 4 while buttonFourIgnored is
            // false; any other button skips to the wheel check.
            if(1 != GameState.currentButton * -1204830639) {
               if(guard == 16) {
                  return;
               }

               if(ViewState.buttonFourIgnored) {
                  break handled;
               }

               if(guard == 16) {
                  throw new IllegalStateException();
               }

               if(-1204830639 * GameState.currentButton != 4) {
                  break handled;
               }

               if(guard == 16) {
                  return;
               }
            }

            // Top arrow: columns x to x+15 and rows y to y+15. A hit moves scrollY up by a fixed
            // step and ends click handling.
            if(mouseX >= x) {
               if(guard == 16) {
                  return;
               }

               if(mouseX < 16 + x) {
                  if(guard == 16) {
                     throw new IllegalStateException();
                  }

                  if(mouseY >= y) {
                     if(guard == 16) {
                        throw new IllegalStateException();
                     }

                     if(mouseY < 16 + y) {
                        if(guard == 16) {
                           throw new IllegalStateException();
                        }

                        scroll.scrollY -= 590316028;
                        Refresher.invalidate(scroll, -1167307881);
                        break handled;
                     }
                  }
               }
            }

            // Bottom arrow: the last 16 rows, y+height-16 to y+height-1, moving scrollY down by
            // the same fixed step.
            if(mouseX >= x) {
               if(guard == 16) {
                  throw new IllegalStateException();
               }

               if(mouseX < x + 16) {
                  if(guard == 16) {
                     throw new IllegalStateException();
                  }

                  if(mouseY >= height + y - 16) {
                     if(guard == 16) {
                        throw new IllegalStateException();
                     }

                     if(mouseY < height + y) {
                        if(guard == 16) {
                           return;
                        }

                        scroll.scrollY += 590316028;
                        Refresher.invalidate(scroll, -1965412886);
                        break handled;
                     }
                  }
               }
            }

            // Track: rows between the arrows, y+16 to y+height-17; only the horizontal range is
            // widened by the drag margin, never the vertical one.
            if(mouseX >= x - client.scrollbarDragMargin * -1432753275 && mouseX < 16 + x + -1432753275 * client.scrollbarDragMargin) {
               if(guard == 16) {
                  throw new IllegalStateException();
               }

               if(mouseY >= y + 16) {
                  if(guard == 16) {
                     throw new IllegalStateException();
                  }

                  if(mouseY < y + height - 16) {
                     if(guard == 16) {
                        throw new IllegalStateException();
                     }

                     // Thumb height is the visible share of the track, height * (height - 32) /
                     // scrollHeight, at least 8. With height 100 and scrollHeight 400 it is 100 *
                     // 68 / 400 = 17.
                     int thumbHeight = height * (height - 32) / scrollHeight;
                     if(thumbHeight < 8) {
                        if(guard == 16) {
                           throw new IllegalStateException();
                        }

                        thumbHeight = 8;
                     }

                     // The thumb centre follows the mouse: the offset below the top arrow, minus
                     // half the thumb, is scaled from the free track length to the scrollable
                     // range. With the numbers above and mouseY = y + 50, (50 - 16 - 8) * 300 / 51
                     // = 152 before the final multiplication.
                     scroll.scrollY = (mouseY - y - 16 - thumbHeight / 2) * (scrollHeight - height) / (height - 32 - thumbHeight) * -926162817;
                     Refresher.invalidate(scroll, -1834716124);
                     // Only a track hit marks a drag in progress, which widens the track's hit
                     // area on the next call.
                     client.scrollbarDragging = true;
                  }
               }
            }
         }

         // The wheel check runs even after a click was handled, and its bottom bound includes y +
         // height itself, unlike the arrow checks.
         if(0 != 1370924433 * client.mouseWheelRotation) {
            if(guard == 16) {
               throw new IllegalStateException();
            }

            if(mouseX >= x - scroll.width * -1444040365) {
               if(guard == 16) {
                  throw new IllegalStateException();
               }

               if(mouseY >= y) {
                  if(guard == 16) {
                     throw new IllegalStateException();
                  }

                  if(mouseX < 16 + x) {
                     if(guard == 16) {
                        throw new IllegalStateException();
                     }

                     if(mouseY <= height + y) {
                        if(guard == 16) {
                           return;
                        }

                        scroll.scrollY += client.mouseWheelRotation * -1866562557;
                        Refresher.invalidate(scroll, -1800485182);
                     }
                  }
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.mv(" + ')');
      }
   }

   /**
    * Unguarded form of the skeletal test; isSkeletalSequence, isFrameData and hasFrameData below
    * compute the same result.
    */
   public boolean isSkeletal() {
      return this.frameId * 379971991 >= 0;
   }

   @Override
   public int getNumFrames() {
      // Skeletal sequences report the loop span; legacy ones report the number of packed frames,
      // and 1 when frameIds is absent.
      return this.isMayaAnim()?this.getMayaDuration():(this.frameIds != null?this.frameIds.length:1);
   }

   public boolean isSkeletalSequence() {
      return this.frameId * 379971991 >= 0;
   }

   public boolean isFrameData() {
      return this.frameId * 379971991 >= 0;
   }

   public boolean hasFrameData() {
      return this.frameId * 379971991 >= 0;
   }

   /**
    * Legacy sequences report 2; skeletal ones report FrameMath.loadState for frameId, where the
    * validity checks treat 0 as ready.
    */
   int getLoadStateDirect() {
      if(this.isFrameBased(-1545494161)) {
         return FrameMath.loadState(this.frameId * 379971991, 397557114);
      }

      return 2;
   }

   @Override
   public int getRestartMode() {
      return this.restartMode * -1298759387;
   }

   /**
    * FrameLoader.get for a skeletal frameId and null for legacy sequences; findFrameData and
    * getFrameDataOf return the same.
    */
   public FrameData getFrameData() {
      if(this.isFrameBased(-2026791090)) {
         return FrameLoader.get(379971991 * this.frameId, -1546793528);
      }

      return null;
   }

   public FrameData findFrameData() {
      if(this.isFrameBased(-1851027810)) {
         return FrameLoader.get(379971991 * this.frameId, -1547182031);
      }

      return null;
   }

   /**
    * Same parsing as readOpcodeCompact, with no guard checks.
    */
   void readOpcodeOld(Appearance buffer, int opcode) {
      if(opcode == 1) {
         int count = buffer.readUnsignedShort((short)-12955);
         this.frameLengths = new int[count];

         int index;
         for(index = 0; index < count; ++index) {
            this.frameLengths[index] = buffer.readUnsignedShort((short)-4994);
         }

         this.frameIds = new int[count];

         for(index = 0; index < count; ++index) {
            this.frameIds[index] = buffer.readUnsignedShort((short)9390);
         }

         for(index = 0; index < count; ++index) {
            this.frameIds[index] += buffer.readUnsignedShort((short)2051) << 16;
         }
      } else if(2 == opcode) {
         this.frameStep = buffer.readUnsignedShort((short)21432) * 814460979;
      } else if(opcode == 3) {
         int count = buffer.readUnsignedByte(807228450);
         this.groupMask = new int[count + 1];

         for(int index = 0; index < count; ++index) {
            this.groupMask[index] = buffer.readUnsignedByte(2028234790);
         }

         this.groupMask[count] = 9999999;
      } else if(opcode == 4) {
         this.rotateFlag = true;
      } else if(opcode == 5) {
         this.weight = buffer.readUnsignedByte(554758244) * -1264596099;
      } else if(6 == opcode) {
         this.skipTriggerX = buffer.readUnsignedShort((short)-7204) * 530421531;
      } else if(7 == opcode) {
         this.fadeOut = buffer.readUnsignedShort((short)-2436) * -1344663593;
      } else if(8 == opcode) {
         this.cycleLength = buffer.readUnsignedByte(-262553601) * -224678575;
      } else if(9 == opcode) {
         this.offsetX = buffer.readUnsignedByte(1775068081) * -1979952737;
      } else if(10 == opcode) {
         this.offsetY = buffer.readUnsignedByte(125669839) * 1945263567;
      } else if(opcode == 11) {
         this.restartMode = buffer.readUnsignedByte(-793211738) * -2049723731;
      } else if(12 == opcode) {
         int count = buffer.readUnsignedByte(1479799784);
         this.alternateFrames = new int[count];

         int index;
         for(index = 0; index < count; ++index) {
            this.alternateFrames[index] = buffer.readUnsignedShort((short)-1741);
         }

         for(index = 0; index < count; ++index) {
            this.alternateFrames[index] += buffer.readUnsignedShort((short)-15910) << 16;
         }
      } else if(13 == opcode) {
         this.frameId = buffer.readFrameRef((short)256) * -470079961;
      } else if(opcode == 14) {
         int count = buffer.readUnsignedShort((short)5630);
         if(null == this.groupMap) {
            this.groupMap = new HashMap();
         }

         for(int index = 0; index < count; ++index) {
            int key = buffer.readUnsignedShort((short)-1760);
            FrameKeyframe keyframe;
            if(buffer != null) {
               int idValue = buffer.readUnsignedShort((short)6115);
               int firstByte = buffer.readUnsignedByte(1981675164);
               int secondByte = buffer.readUnsignedByte(2048118612);
               int thirdByte = buffer.readUnsignedByte(833695084);
               int fourthByte = buffer.readUnsignedByte(180760262);
               if(idValue >= 1 && secondByte >= 1 && thirdByte >= 0 && fourthByte >= 0) {
                  keyframe = new FrameKeyframe(idValue, firstByte, secondByte, thirdByte, fourthByte);
               } else {
                  keyframe = null;
               }
            } else {
               keyframe = null;
            }

            if(null != keyframe) {
               if(!this.groupMap.containsKey(key)) {
                  this.groupMap.put(key, new ArrayList());
               }

               ((ArrayList)this.groupMap.get(key)).add(keyframe);
            }
         }
      } else if(opcode == 15) {
         this.loopStart = buffer.readUnsignedShort((short)-2827) * 723505621;
         this.loopEnd = buffer.readUnsignedShort((short)2042) * -774123533;
      } else if(opcode == 16) {
         this.priority = buffer.readPriority(-2042731135) * -1297689151;
      } else if(opcode == 17) {
         this.boneMask = new boolean[256];

         for(int index = 0; index < this.boneMask.length; ++index) {
            this.boneMask[index] = false;
         }

         int count = buffer.readUnsignedByte(439986954);

         for(int index = 0; index < count; ++index) {
            this.boneMask[buffer.readUnsignedByte(1173674920)] = true;
         }

      } else if(opcode == 19) {
         this.alwaysOn = true;
      }
   }

   /**
    * Returns cacheId times -91889569; the byte argument is not read.
    */
   public int getOriginalId(byte unused) {
      try {
         return this.cacheId * -91889569;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.ao(" + ')');
      }
   }

   /**
    * Sets each scalar field to its stored default before parsing. Opcodes overwrite only the
    * fields they carry, so absent opcodes keep these values, and arrays, masks and groupMap stay
    * null until their opcode appears.
    */
   SeqAnimation() {
      this.id = -1;
      this.frameId = 470079961;
      this.loopStart = 0;
      this.loopEnd = 0;
      this.frameStep = -814460979;
      this.priority = 0;
      this.rotateFlag = false;
      this.weight = -2028013199;
      this.skipTriggerX = -530421531;
      this.fadeOut = 1344663593;
      this.cycleLength = -768342445;
      this.offsetX = 1979952737;
      this.offsetY = -1945263567;
      this.restartMode = 195519834;
      this.alwaysOn = false;
   }

   /**
    * FrameLoader.get for skeletal sequences and null for legacy ones; a skeletal call with a guard
    * at or above -1306234141 throws, and buildModel passes lower values.
    */
   public FrameData getFrameLoaded(int guard) {
      try {
         if(this.isFrameBased(-1500816172)) {
            if(guard >= -1306234141) {
               throw new IllegalStateException();
            }

            return FrameLoader.get(379971991 * this.frameId, -2079638103);
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.ak(" + ')');
      }
   }

   public boolean isFrameReady(int frame) {
      // Unguarded form of isFrameReadyAt with the same rules.
      if(1514728211 * this.skipTriggerX <= 0 && -1433447449 * this.fadeOut <= 0) {
         if(!this.isFrameBased(-1419124478)) {
            int frameValue = this.frameIds[frame];
            ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
            int frameFile = frameValue & 0xffff;
            return null == frameSet?false:frameSet.isReady(frameFile, (byte)6);
         } else {
            FrameData frameData = FrameLoader.get(this.frameId * 379971991, -1833812904);
            return null == frameData?false:frameData.isReady((byte)-109);
         }
      } else {
         return true;
      }
   }

   /**
    * Skeletal sequences are valid when their load state is 0. Legacy ones are valid when the first
    * frame's set loads. An empty or absent frameIds is invalid. A guard of -1248806708 throws.
    */
   public boolean hasValidFrames(int guard) {
      try {
         if(this.isFrameBased(-1444490195)) {
            if(guard == -1248806708) {
               throw new IllegalStateException();
            } else {
               return this.getLoadState(-884509099) == 0;
            }
         } else if(this.frameIds != null && this.frameIds.length > 0) {
            if(guard == -1248806708) {
               throw new IllegalStateException();
            } else {
               // Only the first frame's set is checked, not every frame of the sequence.
               return ModelLoader.load(this.frameIds[0] >> 16, 683696801) != null;
            }
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.ax(" + ')');
      }
   }

   /**
    * Returns a cached or newly created FrameData, but only while FrameMath.loadState reports 0 for
    * the id; any other state returns null without touching the cache. A null from
    * FrameFactory.create is not cached, so a later call tries again.
    */
   static FrameData loadFrameD(int id) {
      if(FrameMath.loadState(id, -1309739658) != 0) {
         return null;
      } else {
         FrameData cached = (FrameData)frameCache.get(id);
         FrameData result;
         if(null != cached) {
            result = cached;
         } else {
            cached = FrameFactory.create(ArchiveType.animationArchive, ArchiveRegistry.skeletonArchive, id, 2550195);
            if(null != cached) {
               ReferenceCache.put(frameCache, cached, id);
            }

            result = cached;
         }

         return result;
      }
   }

   /**
    * Merges two legacy frames using groupMask. The guard must be 1. If this frame set is
    * missing, other's model is returned; if other's is missing, this frame is applied alone.
    */
   ModelBuilder buildMergedModel(ModelBuilder model, int frame, SeqAnimation other, int otherFrame, byte guard) {
      try {
         int frameValue = this.frameIds[frame];
         ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
         int frameFile = frameValue & 0xffff;
         if(frameSet == null) {
            return other.buildModelByte(model, otherFrame, (byte)81);
         }

         int otherValue = other.frameIds[otherFrame];
         ModelData otherSet = ModelLoader.load(otherValue >> 16, 683696801);
         int otherFile = otherValue & 0xffff;
         if(null == otherSet) {
            if(guard != 1) {
               throw new IllegalStateException();
            }

            boolean notReady;
            if(!frameSet.isReady(frameFile, (byte)6)) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               notReady = true;
            } else {
               notReady = false;
            }

            ModelBuilder result = model.toAnimatable(notReady);
            result.applyFrame(frameSet, frameFile);
            return result;
         }

         boolean frameNotReady;
         if(!frameSet.isReady(frameFile, (byte)6)) {
            if(guard != 1) {
               throw new IllegalStateException();
            }

            frameNotReady = true;
         } else {
            frameNotReady = false;
         }

         boolean otherNotReady;
         if(!otherSet.isReady(otherFile, (byte)6)) {
            if(guard != 1) {
               throw new IllegalStateException();
            }

            otherNotReady = true;
         } else {
            otherNotReady = false;
         }

         // The copy is flagged only when both frames are not ready, unlike the single-frame paths
         // that flag on one.
         ModelBuilder result = model.toAnimatable(frameNotReady & otherNotReady);
         result.applyMergedFrames(frameSet, frameFile, otherSet, otherFile, this.groupMask);
         return result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.av(" + ')');
      }
   }

   /**
    * Applies one frame with no orientation or interpolation to the copy from toAnimatableLight;
    * frame must be a valid index, and a missing set or FrameData yields a flagged copy with no
    * frame.
    */
   ModelBuilder buildFrameModelMasked(ModelBuilder model, int frame) {
      ModelBuilder result;
      if(!this.isFrameBased(-1661822255)) {
         int frameValue = this.frameIds[frame];
         ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
         int frameFile = frameValue & 0xffff;
         if(frameSet == null) {
            return model.toAnimatableLight(true);
         }

         result = model.toAnimatableLight(!frameSet.isReady(frameFile, (byte)6));
         result.applyFrame(frameSet, frameFile);
      } else {
         FrameData frameData = FrameLoader.get(379971991 * this.frameId, -1715933901);
         if(frameData == null) {
            return model.toAnimatableLight(true);
         }

         result = model.toAnimatableLight(!frameData.isReady((byte)86));
         result.applySkeletalFrame(frameData, frame);
      }

      return result;
   }

   public static FrameData getFrameDataOf(SeqAnimation animation) {
      if(animation.isFrameBased(-1665629652)) {
         return FrameLoader.get(379971991 * animation.frameId, -1894796174);
      }

      return null;
   }

   /**
    * Merge of buildMergedModel without the guard or error wrapping: a missing set for this
    * sequence falls back to other's model, a missing set for other applies this frame alone, and
    * otherwise both go through applyMergedFrames split by groupMask.
    */
   ModelBuilder buildMergedModelDirect(ModelBuilder model, int frame, SeqAnimation other, int otherFrame) {
      int frameValue = this.frameIds[frame];
      ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
      int frameFile = frameValue & 0xffff;
      if(frameSet == null) {
         return other.buildModelByte(model, otherFrame, (byte)105);
      }

      int otherValue = other.frameIds[otherFrame];
      ModelData otherSet = ModelLoader.load(otherValue >> 16, 683696801);
      int otherFile = otherValue & 0xffff;
      if(null == otherSet) {
         ModelBuilder result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6));
         result.applyFrame(frameSet, frameFile);
         return result;
      }

      ModelBuilder result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6) & !otherSet.isReady(otherFile, (byte)6));
      result.applyMergedFrames(frameSet, frameFile, otherSet, otherFile, this.groupMask);
      return result;
   }

   /**
    * Legacy sequences report 2; a skeletal call with guard 1888699961 throws, otherwise
    * FrameMath.loadState for frameId is returned.
    */
   int getLoadState(int guard) {
      try {
         if(this.isFrameBased(-1245805026)) {
            if(guard == 1888699961) {
               throw new IllegalStateException();
            } else {
               return FrameMath.loadState(this.frameId * 379971991, -1458566295);
            }
         } else {
            return 2;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.au(" + ')');
      }
   }

   /**
    * Same steps as loadFrameD.
    */
   static FrameData loadFrame(int id) {
      if(FrameMath.loadState(id, -1519665839) != 0) {
         return null;
      } else {
         FrameData cached = (FrameData)frameCache.get(id);
         FrameData result;
         if(null != cached) {
            result = cached;
         } else {
            cached = FrameFactory.create(ArchiveType.animationArchive, ArchiveRegistry.skeletonArchive, id, -734661036);
            if(null != cached) {
               ReferenceCache.put(frameCache, cached, id);
            }

            result = cached;
         }

         return result;
      }
   }

   /**
    * Returns the cached sequence for id or builds one. A missing config file still produces a
    * sequence with constructor defaults and derived values that is cached, so later calls do not
    * retry.
    */
   public static SeqAnimation loadSequence(int id) {
      SeqAnimation cached = (SeqAnimation)animCache.get(id);
      if(null != cached) {
         return cached;
      } else {
         byte[] data = Archives.configs.getFile(12, id, 436714004);
         SeqAnimation animation = new SeqAnimation();
         // Only the scaled id goes into cacheId; id keeps the plain value for specialIds and
         // getId.
         animation.cacheId = 930380703 * id;
         animation.id = id;
         if(data != null) {
            animation.readOpcodes(new Appearance(data), -2121916983);
         }

         // Must follow readOpcodes, because it depends on groupMask, boneMask and frameLengths.
         animation.computeDerived(1917842166);
         ReferenceCache.put(animCache, animation, id);
         return animation;
      }
   }

   /**
    * Public entry for buildModelByte with no orientation.
    */
   public Model getModelAt(ModelBuilder model, int frame) {
      return this.buildModelByte(model, frame, (byte)112);
   }

   /**
    * Same steps as loadSequence.
    */
   public static SeqAnimation loadSequenceById(int id) {
      SeqAnimation cached = (SeqAnimation)animCache.get(id);
      if(null != cached) {
         return cached;
      } else {
         byte[] data = Archives.configs.getFile(12, id, 1653928119);
         SeqAnimation animation = new SeqAnimation();
         animation.cacheId = 930380703 * id;
         animation.id = id;
         if(data != null) {
            animation.readOpcodes(new Appearance(data), -2121916983);
         }

         animation.computeDerived(1435249280);
         ReferenceCache.put(animCache, animation, id);
         return animation;
      }
   }

   /**
    * Public entry for buildAltModelStatic on this sequence.
    */
   public ModelBuilder getFrameModel(ModelBuilder model, int frame) {
      return buildAltModelStatic(this, model, frame, (byte)-25);
   }

   /**
    * Single-sequence pose with no orientation. A negative frame on a legacy sequence interpolates;
    * other frames apply one legacy or skeletal frame to a copy from toAnimatable. The byte
    * argument is not read.
    */
   public ModelBuilder buildModelByte(ModelBuilder model, int frame, byte unused) {
      if(frame < 0 && !this.isMayaAnim()) {
         // a negative frame packs the interpolation progress and a wrap flag above the frame index
         boolean wraps = false;
         int packed = frame & Integer.MAX_VALUE;
         int progress = packed >> 16 & 16383;
         // Bit 30 of the packed value asks for a wrap to frame 0 when no positive frameStep
         // applies. For example 0x80000000 | 0x40000000 | 9 gives progress 0 and index 9, and in a
         // ten-frame sequence the target becomes frame 0.
         if((packed & 1073741824) != 0) {
            wraps = true;
         }

         int index = packed & 0xffff;
         int nextIndex = index + 1;
         // Order matters: specialIds never wrap, a positive step steps back, and only then does
         // the wrap flag send the target to frame 0. With none of these, nextIndex stays past the
         // end and no target is used.
         if(nextIndex >= this.frameIds.length) {
            if(specialIds.contains(this.id)) {
               nextIndex = -1;
            } else if(this.frameStep * -1342780677 > 0) {
               nextIndex -= this.frameStep * -1342780677;
            } else if(wraps) {
               nextIndex = 0;
            }
         }

         int frameValue = this.frameIds[index];
         ModelData frameSet = GameContext.frameSets.get(frameValue >> 16);
         int frameFile = frameValue & 0xffff;
         int nextFile = -1;
         ModelData nextSet = null;
         if(nextIndex >= 0 && nextIndex < this.frameIds.length) {
            int nextValue = this.frameIds[nextIndex];
            nextSet = GameContext.frameSets.get(nextValue >> 16);
            nextFile = nextValue & 0xffff;
         }

         if(frameSet == null) {
            return model.toInterpolatable(true);
         }

         // Readiness here comes from the frame's ready field directly rather than from isReady.
         ModelBuilder result = model.toInterpolatable(!frameSet.frames[frameFile].ready);
         result.interpolateFrames(frameSet, frameFile, nextSet, nextFile, progress, this.frameLengths[index]);
         return result;
      } else {
         if(frame < 0) {
            frame &= 0xffff;
         }

         int guard = 112;

         try {
            ModelBuilder result;
            if(!this.isFrameBased(-1502318091)) {
               if(guard <= 1) {
                  throw new IllegalStateException();
               }

               int frameValue = this.frameIds[frame];
               ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
               int frameFile = frameValue & 0xffff;
               if(null == frameSet) {
                  if(guard <= 1) {
                     throw new IllegalStateException();
                  }

                  result = model.toAnimatable(true);
               } else {
                  boolean notReady;
                  if(!frameSet.isReady(frameFile, (byte)6)) {
                     if(guard <= 1) {
                        throw new IllegalStateException();
                     }

                     notReady = true;
                  } else {
                     notReady = false;
                  }

                  ModelBuilder copy = model.toAnimatable(notReady);
                  copy.applyFrame(frameSet, frameFile);
                  result = copy;
               }
            } else {
               FrameData frameData = FrameLoader.get(379971991 * this.frameId, -1719726578);
               if(null == frameData) {
                  if(guard <= 1) {
                     throw new IllegalStateException();
                  }

                  result = model.toAnimatable(true);
               } else {
                  boolean notReady;
                  if(!frameData.isReady((byte)-31)) {
                     if(guard <= 1) {
                        throw new IllegalStateException();
                     }

                     notReady = true;
                  } else {
                     notReady = false;
                  }

                  ModelBuilder copy = model.toAnimatable(notReady);
                  copy.applySkeletalFrame(frameData, frame);
                  result = copy;
               }
            }

            return result;
         } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "it.aq(" + ')');
         }
      }
   }

   /**
    * Same result as hasValidFrames without the guard.
    */
   public boolean areFramesLoaded() {
      if(this.isFrameBased(-2071850338)) {
         return this.getLoadState(-1785845586) == 0;
      }

      return this.frameIds != null && this.frameIds.length > 0 && ModelLoader.load(this.frameIds[0] >> 16, 683696801) != null;
   }

   /**
    * Applies the main legacy frame and then, when alternateFrames has this index with a loaded set
    * and a low half other than 65535, the alternate frame on top; skeletal sequences go to
    * buildModelByte.
    */
   public static ModelBuilder buildBlendModelStatic(SeqAnimation animation, ModelBuilder model, int frame) {
      if(!animation.isFrameBased(-1321892370)) {
         int frameValue = animation.frameIds[frame];
         ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
         int frameFile = frameValue & 0xffff;
         if(null == frameSet) {
            return model.toAnimatable(true);
         }

         ModelData blendSet = null;
         int blendFile = 0;
         if(null != animation.alternateFrames && frame < animation.alternateFrames.length) {
            int blendValue = animation.alternateFrames[frame];
            blendSet = ModelLoader.load(blendValue >> 16, 683696801);
            blendFile = blendValue & 0xffff;
         }

         if(null != blendSet && 65535 != blendFile) {
            // The copy is flagged only when both frames are not ready.
            ModelBuilder result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6) & !blendSet.isReady(blendFile, (byte)6));
            result.applyFrame(frameSet, frameFile);
            result.applyFrame(blendSet, blendFile);
            return result;
         }

         ModelBuilder result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6));
         result.applyFrame(frameSet, frameFile);
         return result;
      }

      return animation.buildModelByte(model, frame, (byte)101);
   }

   /**
    * Same steps as loadFrameD.
    */
   static FrameData loadFrameById(int id) {
      if(FrameMath.loadState(id, -250756963) != 0) {
         return null;
      } else {
         FrameData cached = (FrameData)frameCache.get(id);
         FrameData result;
         if(null != cached) {
            result = cached;
         } else {
            cached = FrameFactory.create(ArchiveType.animationArchive, ArchiveRegistry.skeletonArchive, id, 34698439);
            if(null != cached) {
               ReferenceCache.put(frameCache, cached, id);
            }

            result = cached;
         }

         return result;
      }
   }

   /**
    * Same single-frame build as buildFrameModelMasked.
    */
   ModelBuilder buildAltModel(ModelBuilder model, int frame) {
      ModelBuilder result;
      if(!this.isFrameBased(-2117842744)) {
         int frameValue = this.frameIds[frame];
         ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
         int frameFile = frameValue & 0xffff;
         if(frameSet == null) {
            return model.toAnimatableLight(true);
         }

         result = model.toAnimatableLight(!frameSet.isReady(frameFile, (byte)6));
         result.applyFrame(frameSet, frameFile);
      } else {
         FrameData frameData = FrameLoader.get(379971991 * this.frameId, -2013897504);
         if(frameData == null) {
            return model.toAnimatableLight(true);
         }

         result = model.toAnimatableLight(!frameData.isReady((byte)-74));
         result.applySkeletalFrame(frameData, frame);
      }

      return result;
   }

   /**
    * Same steps as loadFrameD.
    */
   static FrameData loadFrameB(int id) {
      if(FrameMath.loadState(id, -547634811) != 0) {
         return null;
      } else {
         FrameData cached = (FrameData)frameCache.get(id);
         FrameData result;
         if(null != cached) {
            result = cached;
         } else {
            cached = FrameFactory.create(ArchiveType.animationArchive, ArchiveRegistry.skeletonArchive, id, -1117887152);
            if(null != cached) {
               ReferenceCache.put(frameCache, cached, id);
            }

            result = cached;
         }

         return result;
      }
   }

   /**
    * Same steps as loadFrameD.
    */
   static FrameData loadFrameC(int id) {
      if(FrameMath.loadState(id, -1944992432) != 0) {
         return null;
      } else {
         FrameData cached = (FrameData)frameCache.get(id);
         FrameData result;
         if(null != cached) {
            result = cached;
         } else {
            cached = FrameFactory.create(ArchiveType.animationArchive, ArchiveRegistry.skeletonArchive, id, 788200586);
            if(null != cached) {
               ReferenceCache.put(frameCache, cached, id);
            }

            result = cached;
         }

         return result;
      }
   }

   /**
    * Expands a trimmed pixel buffer to its full maxWidth by maxHeight size, copying each pixel to
    * its offset position and leaving the rest 0, then resets both offsets. A buffer already at
    * full size is left unchanged.
    */
   public static void padToMaxSize(PixelBuffer buffer) {
      if(buffer.width != buffer.maxWidth || buffer.height != buffer.maxHeight) {
         int[] padded = new int[buffer.maxWidth * buffer.maxHeight];

         int row;
         int column;
         for(row = 0; row < buffer.height; ++row) {
            for(column = 0; column < buffer.width; ++column) {
               // Example: width 3, height 2, maxWidth 5, offsetX 1 and offsetY 1; the source pixel
               // at row 1, column 2 (index 5) lands at 2 + 1 + (1 + 1) * 5 = 13.
               padded[column + buffer.offsetX + (buffer.offsetY + row) * buffer.maxWidth] = buffer.pixels[column + row * buffer.width];
            }
         }

         buffer.pixels = padded;
         buffer.width = buffer.maxWidth;
         buffer.height = buffer.maxHeight;
         buffer.offsetX = 0;
         buffer.offsetY = 0;
      }
   }

   /**
    * Static form of buildMergedModelDirect, merging with the first sequence's groupMask.
    */
   public static ModelBuilder buildMergedModelStatic(SeqAnimation animation, ModelBuilder model, int frame, SeqAnimation other, int otherFrame) {
      int frameValue = animation.frameIds[frame];
      ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
      int frameFile = frameValue & 0xffff;
      if(frameSet == null) {
         return other.buildModelByte(model, otherFrame, (byte)30);
      }

      int otherValue = other.frameIds[otherFrame];
      ModelData otherSet = ModelLoader.load(otherValue >> 16, 683696801);
      int otherFile = otherValue & 0xffff;
      if(null == otherSet) {
         ModelBuilder result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6));
         result.applyFrame(frameSet, frameFile);
         return result;
      }

      ModelBuilder result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6) & !otherSet.isReady(otherFile, (byte)6));
      result.applyMergedFrames(frameSet, frameFile, otherSet, otherFile, animation.groupMask);
      return result;
   }

   /**
    * Unguarded parse loop: reads opcodes until 0, passing a guard that readOpcode accepts.
    * readOpcodesLoopB, readOpcodesLoopC and readOpcodesLoopD differ only in that value.
    */
   void readOpcodesLoop(Appearance buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(989421121);
         if(opcode == 0) {
            return;
         }

         this.readOpcode(buffer, opcode, 1505733695);
      }
   }

   /**
    * Loads a legacy frame set by group id. Every file in the group must be present and the
    * skeleton named by the first present file must exist before a ModelData is built; otherwise
    * null is returned and nothing is cached, so the next call checks again.
    */
   static ModelData loadModel(int id) {
      ModelData cached = (ModelData)modelCache.get(id);
      if(null != cached) {
         return cached;
      } else {
         Archive frameArchive = ArchiveStore.frameArchive;
         Archive skeletonArchive = ArchiveRegistry.skeletonArchive;
         boolean complete = true;
         int skeletonId = -1;
         int[] fileIds = Archive.getFileIds(frameArchive, id, 1290038079);

         byte[] data;
         int index;
         for(index = 0; index < fileIds.length; ++index) {
            data = Archive.getFile(frameArchive, id, fileIds[index], -1661320010);
            if(null == data) {
               complete = false;
            } else if(skeletonId == -1) {
               // The skeleton id is the big-endian unsigned short in the first two bytes of the
               // first present file, so bytes 0x01 0x02 give 258; the 0xff00 mask strips the sign
               // extension of data[0].
               skeletonId = (0xff00 & data[0] << 8) + (data[1] & 255);
            }
         }

         if(-1 != skeletonId) {
            data = Archive.getFile(skeletonArchive, skeletonId, 0, -660752672);
            if(data == null) {
               complete = false;
            }
         } else {
            complete = false;
         }

         if(complete == false) {
            cached = null;
         } else {
            try {
               // Any Exception from construction turns into null, which is then not cached.
               cached = new ModelData(frameArchive, skeletonArchive, id);
            } catch (Exception e) {
               cached = null;
            }
         }

         if(cached != null) {
            ReferenceCache.put(modelCache, cached, id);
         }

         return cached;
      }
   }

   @Override
   public int getId() {
      return this.id;
   }

   public static ModelBuilder buildSimpleModel(SeqAnimation animation, ModelBuilder model, int frame) {
      ModelBuilder result;
      if(!animation.isFrameBased(-1166252483)) {
         int frameValue = animation.frameIds[frame];
         ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
         int frameFile = frameValue & 0xffff;
         if(frameSet == null) {
            return model.toAnimatableLight(true);
         }

         result = model.toAnimatableLight(!frameSet.isReady(frameFile, (byte)6));
         result.applyFrame(frameSet, frameFile);
      } else {
         FrameData frameData = FrameLoader.get(379971991 * animation.frameId, -1695552154);
         if(frameData == null) {
            return model.toAnimatableLight(true);
         }

         result = model.toAnimatableLight(!frameData.isReady((byte)68));
         result.applySkeletalFrame(frameData, frame);
      }

      return result;
   }

   /**
    * Same steps as loadModel, with the skeleton id assembled by shift and OR.
    */
   static ModelData loadModelB(int id) {
      ModelData cached = (ModelData)modelCache.get(id);
      if(null != cached) {
         return cached;
      } else {
         Archive frameArchive = ArchiveStore.frameArchive;
         Archive skeletonArchive = ArchiveRegistry.skeletonArchive;
         boolean complete = true;
         int skeletonId = -1;
         int[] fileIds = Archive.getFileIds(frameArchive, id, -261585361);

         byte[] data;
         int index;
         for(index = 0; index < fileIds.length; ++index) {
            data = Archive.getFile(frameArchive, id, fileIds[index], -2115491282);
            if(null == data) {
               complete = false;
            } else if(skeletonId == -1) {
               skeletonId = (data[0] & 255) << 8 | data[1] & 255;
            }
         }

         if(-1 != skeletonId) {
            data = Archive.getFile(skeletonArchive, skeletonId, 0, -606973034);
            if(data == null) {
               complete = false;
            }
         } else {
            complete = false;
         }

         if(complete == false) {
            cached = null;
         } else {
            try {
               cached = new ModelData(frameArchive, skeletonArchive, id);
            } catch (Exception e) {
               cached = null;
            }
         }

         if(cached != null) {
            ReferenceCache.put(modelCache, cached, id);
         }

         return cached;
      }
   }

   /**
    * Same steps as loadModel.
    */
   static ModelData loadModelC(int id) {
      ModelData cached = (ModelData)modelCache.get(id);
      if(null != cached) {
         return cached;
      } else {
         Archive frameArchive = ArchiveStore.frameArchive;
         Archive skeletonArchive = ArchiveRegistry.skeletonArchive;
         boolean complete = true;
         int skeletonId = -1;
         int[] fileIds = Archive.getFileIds(frameArchive, id, 1179025419);

         byte[] data;
         int index;
         for(index = 0; index < fileIds.length; ++index) {
            data = Archive.getFile(frameArchive, id, fileIds[index], -893149215);
            if(null == data) {
               complete = false;
            } else if(skeletonId == -1) {
               skeletonId = (0xff00 & data[0] << 8) + (data[1] & 255);
            }
         }

         if(-1 != skeletonId) {
            data = Archive.getFile(skeletonArchive, skeletonId, 0, -617268132);
            if(data == null) {
               complete = false;
            }
         } else {
            complete = false;
         }

         if(complete == false) {
            cached = null;
         } else {
            try {
               cached = new ModelData(frameArchive, skeletonArchive, id);
            } catch (Exception e) {
               cached = null;
            }
         }

         if(cached != null) {
            ReferenceCache.put(modelCache, cached, id);
         }

         return cached;
      }
   }

   /**
    * Returns 2 when no FrameData can be created for the id, 1 when one exists but isLoaded is
    * false, and 0 when loaded. Unlike the loadFrame methods it does not consult
    * FrameMath.loadState first, and it caches any FrameData it creates.
    */
   public static int getLoadStateById(int id) {
      FrameData cached = (FrameData)frameCache.get(id);
      FrameData loaded;
      if(null != cached) {
         loaded = cached;
      } else {
         cached = FrameFactory.create(ArchiveType.animationArchive, ArchiveRegistry.skeletonArchive, id, 1117785792);
         if(null != cached) {
            ReferenceCache.put(frameCache, cached, id);
         }

         loaded = cached;
      }

      return null == loaded?2:(!loaded.isLoaded((byte)8)?1:0);
   }

   /**
    * Stores the mode with the same constant opcode 11 uses, so getRestartMode reads it back the
    * same way as a parsed value.
    */
   @Override
   public void setRestartMode(int mode) {
      this.restartMode = mode * -2049723731;
   }

   void readOpcodesLoopB(Appearance buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(1168258748);
         if(opcode == 0) {
            return;
         }

         this.readOpcode(buffer, opcode, 1432281672);
      }
   }

   void readOpcodesLoopC(Appearance buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(-680627499);
         if(opcode == 0) {
            return;
         }

         this.readOpcode(buffer, opcode, 1983860869);
      }
   }

   void readOpcodesLoopD(Appearance buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(416943884);
         if(opcode == 0) {
            return;
         }

         this.readOpcode(buffer, opcode, -845729499);
      }
   }

   /**
    * Guarded form of buildBlendModelStatic: the guard must be -2063297869 or most steps throw.
    */
   public static ModelBuilder buildBlendModelChecked(SeqAnimation animation, ModelBuilder model, int frame, int guard) {
      try {
         if(!animation.isFrameBased(-1519328908)) {
            if(guard != -2063297869) {
               throw new IllegalStateException();
            }

            int frameValue = animation.frameIds[frame];
            ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
            int frameFile = frameValue & 0xffff;
            if(null == frameSet) {
               if(guard != -2063297869) {
                  throw new IllegalStateException();
               }

               return model.toAnimatable(true);
            }

            ModelData blendSet = null;
            int blendFile = 0;
            if(null != animation.alternateFrames) {
               if(guard != -2063297869) {
                  throw new IllegalStateException();
               }

               if(frame < animation.alternateFrames.length) {
                  if(guard != -2063297869) {
                     throw new IllegalStateException();
                  }

                  int blendValue = animation.alternateFrames[frame];
                  blendSet = ModelLoader.load(blendValue >> 16, 683696801);
                  blendFile = blendValue & 0xffff;
               }
            }

            if(null != blendSet) {
               if(guard != -2063297869) {
                  throw new IllegalStateException();
               }

               if(65535 != blendFile) {
                  boolean notReady;
                  if(!frameSet.isReady(frameFile, (byte)6)) {
                     if(guard != -2063297869) {
                        throw new IllegalStateException();
                     }

                     notReady = true;
                  } else {
                     notReady = false;
                  }

                  ModelBuilder result = model.toAnimatable(notReady & !blendSet.isReady(blendFile, (byte)6));
                  result.applyFrame(frameSet, frameFile);
                  result.applyFrame(blendSet, blendFile);
                  return result;
               }
            }

            boolean notReady;
            if(!frameSet.isReady(frameFile, (byte)6)) {
               if(guard != -2063297869) {
                  throw new IllegalStateException();
               }

               notReady = true;
            } else {
               notReady = false;
            }

            ModelBuilder result = model.toAnimatable(notReady);
            result.applyFrame(frameSet, frameFile);
            return result;
         }

         return animation.buildModelByte(model, frame, (byte)11);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.as(" + ')');
      }
   }

   /**
    * Static oriented single-frame build with the same paired quarter turns as buildFrameModel;
    * buildRotatedModel does the same.
    */
   public static ModelBuilder buildOrientedModel(SeqAnimation animation, ModelBuilder model, int frame, int orientation) {
      ModelBuilder result;
      if(!animation.isFrameBased(-1184559538)) {
         int frameValue = animation.frameIds[frame];
         ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
         int frameFile = frameValue & 0xffff;
         if(null == frameSet) {
            return model.toAnimatable(true);
         }

         result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6));
         if((orientation & 3) == 1) {
            result.rotateCcw270();
         } else if(2 == (orientation & 3)) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            ModelBuilder.rotateCcw90(result);
         }

         result.applyFrame(frameSet, frameFile);
         if(1 == (orientation & 3)) {
            ModelBuilder.rotateCcw90(result);
         } else if((orientation & 3) == 2) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            result.rotateCcw270();
         }
      } else {
         FrameData frameData = FrameLoader.get(379971991 * animation.frameId, -1276893556);
         if(null == frameData) {
            return model.toAnimatable(true);
         }

         result = model.toAnimatable(!frameData.isReady((byte)88));
         if((orientation & 3) == 1) {
            result.rotateCcw270();
         } else if(2 == (orientation & 3)) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            ModelBuilder.rotateCcw90(result);
         }

         result.applySkeletalFrame(frameData, frame);
         if(1 == (orientation & 3)) {
            ModelBuilder.rotateCcw90(result);
         } else if(2 == (orientation & 3)) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            result.rotateCcw270();
         }
      }

      return result;
   }

   /**
    * Delegates to Resolver.resolve with a fixed 0 byte.
    */
   public static int resolve(ResolveSource source, int value, ResolveTarget target) {
      return Resolver.resolve(source, value, target, (byte)0);
   }

   @Override
   public boolean isMayaAnim() {
      return this.isFrameBased(-1497664015);
   }

   /**
    * Like buildModelByte but without wrapping: the interpolation target is the following frame or
    * none, and copies come from toSequenceModel while interpolating and from toAnimatableLight
    * otherwise. The byte argument is not read.
    */
   public static ModelBuilder buildAltModelStatic(SeqAnimation animation, ModelBuilder model, int frame, byte unused) {
      if(frame < 0 && !animation.isMayaAnim()) {
         int packed = frame & Integer.MAX_VALUE;
         int progress = packed >> 16 & 16383;
         int index = packed & 0xffff;
         int nextIndex = index + 1;
         // The last frame never blends here: nextIndex becomes -1, and neither frameStep nor
         // specialIds is consulted.
         if(nextIndex >= animation.frameIds.length) {
            nextIndex = -1;
         }

         int frameValue = animation.frameIds[index];
         ModelData frameSet = GameContext.frameSets.get(frameValue >> 16);
         int frameFile = frameValue & 0xffff;
         int nextFile = -1;
         ModelData nextSet = null;
         if(nextIndex != -1) {
            int nextValue = animation.frameIds[nextIndex];
            nextSet = GameContext.frameSets.get(nextValue >> 16);
            nextFile = nextValue & 0xffff;
         }

         if(frameSet == null) {
            return model.toSequenceModel(true);
         }

         ModelBuilder result = model.toSequenceModel(!frameSet.frames[frameFile].ready);
         result.interpolateFrames(frameSet, frameFile, nextSet, nextFile, progress, animation.frameLengths[index]);
         return result;
      }

      if(frame < 0) {
         frame &= 0xffff;
      }

      int guard = -25;

      try {
         ModelBuilder result;
         if(!animation.isFrameBased(-2141080064)) {
            int frameValue = animation.frameIds[frame];
            ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
            int frameFile = frameValue & 0xffff;
            if(frameSet == null) {
               if(guard >= 16) {
                  throw new IllegalStateException();
               }

               result = model.toAnimatableLight(true);
            } else {
               boolean notReady;
               if(!frameSet.isReady(frameFile, (byte)6)) {
                  if(guard >= 16) {
                     throw new IllegalStateException();
                  }

                  notReady = true;
               } else {
                  notReady = false;
               }

               ModelBuilder copy = model.toAnimatableLight(notReady);
               copy.applyFrame(frameSet, frameFile);
               result = copy;
            }
         } else {
            FrameData frameData = FrameLoader.get(379971991 * animation.frameId, -1382467609);
            if(frameData == null) {
               result = model.toAnimatableLight(true);
            } else {
               ModelBuilder copy = model.toAnimatableLight(!frameData.isReady((byte)54));
               copy.applySkeletalFrame(frameData, frame);
               result = copy;
            }
         }

         return result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.ap(" + ')');
      }
   }

   /**
    * Instance form of buildBlendModelStatic; frameValue is reused to hold the alternate reference
    * once the main frame is decoded.
    */
   public ModelBuilder buildBlendModelMasked(ModelBuilder model, int frame) {
      if(!this.isFrameBased(-1187087462)) {
         int frameValue = this.frameIds[frame];
         ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
         int frameFile = frameValue & 0xffff;
         if(null == frameSet) {
            return model.toAnimatable(true);
         }

         ModelData blendSet = null;
         int blendFile = 0;
         if(null != this.alternateFrames && frame < this.alternateFrames.length) {
            frameValue = this.alternateFrames[frame];
            blendSet = ModelLoader.load(frameValue >> 16, 683696801);
            blendFile = frameValue & 0xffff;
         }

         if(null != blendSet && 65535 != blendFile) {
            ModelBuilder result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6) & !blendSet.isReady(blendFile, (byte)6));
            result.applyFrame(frameSet, frameFile);
            result.applyFrame(blendSet, blendFile);
            return result;
         } else {
            ModelBuilder result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6));
            result.applyFrame(frameSet, frameFile);
            return result;
         }
      } else {
         return this.buildModelByte(model, frame, (byte)14);
      }
   }

   /**
    * Guard-free form of computeDerived with the same rules and the same need to run after parsing.
    */
   void computeDerivedValues() {
      if(-1478325665 * this.offsetX == -1) {
         if(this.groupMask == null && this.boneMask == null) {
            this.offsetX = 0;
         } else {
            this.offsetX = 335061822;
         }
      }

      if(-1591506641 * this.offsetY == -1) {
         if(null == this.groupMask && this.boneMask == null) {
            this.offsetY = 0;
         } else {
            this.offsetY = -404440162;
         }
      }

      if(this.frameLengths != null) {
         this.frameLengthSum = 0;

         for(int index = 0; index < this.frameLengths.length; ++index) {
            this.frameLengthSum += 1840446393 * this.frameLengths[index];
         }
      }

   }

   /**
    * Returns cacheId times -91889569, as getOriginalId does.
    */
   public int getBaseId() {
      return this.cacheId * -91889569;
   }

   /**
    * Returns cacheId times 2086216865, a different constant from getBaseId.
    */
   public int getIdHash() {
      return this.cacheId * 2086216865;
   }

   /**
    * Static form of getLoopLength for the given sequence.
    */
   public static int getLoopLengthOf(SeqAnimation animation) {
      return animation == null?animation.getBaseIdAlt():1950638395 * animation.loopEnd - animation.loopStart * -1141448835;
   }

   /**
    * Same result as buildBlendModelMasked, written with one shared return.
    */
   public ModelBuilder buildBlendModel(ModelBuilder model, int frame) {
      ModelBuilder result;
      if(!this.isFrameBased(-1336264961)) {
         int frameValue = this.frameIds[frame];
         ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
         int frameFile = frameValue & 0xffff;
         if(null == frameSet) {
            return model.toAnimatable(true);
         }

         ModelData blendSet = null;
         int blendFile = 0;
         if(null != this.alternateFrames && frame < this.alternateFrames.length) {
            frameValue = this.alternateFrames[frame];
            blendSet = ModelLoader.load(frameValue >> 16, 683696801);
            blendFile = frameValue & 0xffff;
         }

         if(null != blendSet && 0xffff != blendFile) {
            result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6) & !blendSet.isReady(blendFile, (byte)6));
            result.applyFrame(frameSet, frameFile);
            result.applyFrame(blendSet, blendFile);
         } else {
            result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6));
            result.applyFrame(frameSet, frameFile);
         }
      } else {
         result = this.buildModelByte(model, frame, (byte)13);
      }

      return result;
   }

   /**
    * Same steps as buildOrientedModel.
    */
   public static ModelBuilder buildRotatedModel(SeqAnimation animation, ModelBuilder model, int frame, int orientation) {
      ModelBuilder result;
      if(!animation.isFrameBased(-1938019822)) {
         int frameValue = animation.frameIds[frame];
         ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
         int frameFile = frameValue & 0xffff;
         if(null == frameSet) {
            return model.toAnimatable(true);
         }

         result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6));
         if((orientation & 3) == 1) {
            result.rotateCcw270();
         } else if(2 == (orientation & 3)) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            ModelBuilder.rotateCcw90(result);
         }

         result.applyFrame(frameSet, frameFile);
         if(1 == (orientation & 3)) {
            ModelBuilder.rotateCcw90(result);
         } else if((orientation & 3) == 2) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            result.rotateCcw270();
         }
      } else {
         FrameData frameData = FrameLoader.get(379971991 * animation.frameId, -1231335685);
         if(null == frameData) {
            return model.toAnimatable(true);
         }

         result = model.toAnimatable(!frameData.isReady((byte)53));
         if((orientation & 3) == 1) {
            result.rotateCcw270();
         } else if(2 == (orientation & 3)) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            ModelBuilder.rotateCcw90(result);
         }

         result.applySkeletalFrame(frameData, frame);
         if(1 == (orientation & 3)) {
            ModelBuilder.rotateCcw90(result);
         } else if(2 == (orientation & 3)) {
            result.rotateCcw180();
         } else if((orientation & 3) == 3) {
            result.rotateCcw270();
         }
      }

      return result;
   }

   /**
    * Same steps as loadSequence.
    */
   public static SeqAnimation loadSequenceB(int id) {
      SeqAnimation cached = (SeqAnimation)animCache.get(id);
      if(null != cached) {
         return cached;
      } else {
         byte[] data = Archives.configs.getFile(12, id, 2121511984);
         SeqAnimation animation = new SeqAnimation();
         animation.cacheId = 930380703 * id;
         animation.id = id;
         if(data != null) {
            animation.readOpcodes(new Appearance(data), -2121916983);
         }

         animation.computeDerived(1108134565);
         ReferenceCache.put(animCache, animation, id);
         return animation;
      }
   }

   /**
    * For skeletal sequences both duration and frame count come from the loop span set by opcode
    * 15.
    */
   public int getMayaDuration() {
      return this.getLoopLength(-493752552);
   }

   /**
    * Same result as hasValidFrames without the guard.
    */
   public boolean hasValidFramesChecked() {
      if(this.isFrameBased(-1184275049)) {
         return this.getLoadState(1456238649) == 0;
      } else {
         return this.frameIds != null && this.frameIds.length > 0 && ModelLoader.load(this.frameIds[0] >> 16, 683696801) != null;
      }
   }

   /**
    * Single-frame build with no orientation or interpolation using toAnimatable; frame must be a
    * valid index.
    */
   public ModelBuilder buildModelMaya(ModelBuilder model, int frame) {
      ModelBuilder result;
      if(!this.isFrameBased(-1886684764)) {
         int frameValue = this.frameIds[frame];
         ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
         int frameFile = frameValue & 0xffff;
         if(null == frameSet) {
            return model.toAnimatable(true);
         }

         result = model.toAnimatable(!frameSet.isReady(frameFile, (byte)6));
         result.applyFrame(frameSet, frameFile);
      } else {
         FrameData frameData = FrameLoader.get(379971991 * this.frameId, -2062594319);
         if(null == frameData) {
            return model.toAnimatable(true);
         }

         result = model.toAnimatable(!frameData.isReady((byte)-63));
         result.applySkeletalFrame(frameData, frame);
      }

      return result;
   }

   /**
    * Returns the array itself, so changes made by a caller alter this sequence.
    */
   @Override public int[] getFrameLengths() { return frameLengths; }

   /**
    * Ready is immediately true when scaled skipTriggerX or fadeOut is positive; otherwise the
    * legacy frame's set must load and report its file ready, or the skeletal FrameData must load
    * and report ready. The guard must be 1590666208.
    */
   public boolean isFrameReadyAt(int frame, int guard) {
      try {
         if(1514728211 * this.skipTriggerX <= 0) {
            if(guard != 1590666208) {
               throw new IllegalStateException();
            }

            if(-1433447449 * this.fadeOut <= 0) {
               if(!this.isFrameBased(-1305369943)) {
                  if(guard != 1590666208) {
                     throw new IllegalStateException();
                  }

                  int frameValue = this.frameIds[frame];
                  ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
                  int frameFile = frameValue & 0xffff;
                  if(null == frameSet) {
                     if(guard != 1590666208) {
                        throw new IllegalStateException();
                     }

                     return false;
                  }

                  return frameSet.isReady(frameFile, (byte)6);
               }

               FrameData frameData = FrameLoader.get(this.frameId * 379971991, -1718184406);
               if(null == frameData) {
                  return false;
               }

               return frameData.isReady((byte)-45);
            }

            if(guard != 1590666208) {
               throw new IllegalStateException();
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.ac(" + ')');
      }
   }

   /**
    * Instance variant of buildAltModelStatic that picks the interpolation path with isFrameData
    * and checks the next index against frameLengths rather than frameIds; single frames use
    * toSequenceModel.
    */
   ModelBuilder buildLegacyModel(ModelBuilder model, int frame, byte unused) {
      if(frame < 0 && !this.isFrameData()) {
         int packed = frame & Integer.MAX_VALUE;
         int progress = packed >> 16 & 16383;
         int index = packed & 0xffff;
         int nextIndex = index + 1;
         if(nextIndex >= this.frameLengths.length) {
            nextIndex = -1;
         }

         int frameValue = this.frameIds[index];
         ModelData frameSet = GameContext.frameSets.get(frameValue >> 16);
         int frameFile = frameValue & 0xffff;
         int nextFile = -1;
         ModelData nextSet = null;
         if(nextIndex != -1) {
            int nextValue = this.frameIds[nextIndex];
            nextSet = GameContext.frameSets.get(nextValue >> 16);
            nextFile = nextValue & 0xffff;
         }

         if(frameSet == null) {
            return model.toAnimatableLight(true);
         }

         ModelBuilder result = model.toInterpolatable(!frameSet.frames[frameFile].ready);
         result.interpolateFrames(frameSet, frameFile, nextSet, nextFile, progress, this.frameLengths[index]);
         return result;
      }

      if(frame < 0) {
         frame &= 0xffff;
      }

      int guard = -25;

      try {
         ModelBuilder result;
         if(!this.isFrameBased(-2141080064)) {
            int frameValue = this.frameIds[frame];
            ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
            int frameFile = frameValue & 0xffff;
            if(frameSet == null) {
               if(guard >= 16) {
                  throw new IllegalStateException();
               }

               result = model.toSequenceModel(true);
            } else {
               boolean notReady;
               if(!frameSet.isReady(frameFile, (byte)6)) {
                  if(guard >= 16) {
                     throw new IllegalStateException();
                  }

                  notReady = true;
               } else {
                  notReady = false;
               }

               ModelBuilder copy = model.toSequenceModel(notReady);
               copy.applyFrame(frameSet, frameFile);
               result = copy;
            }
         } else {
            FrameData frameData = FrameLoader.get(379971991 * this.frameId, -1382467609);
            if(frameData == null) {
               result = model.toSequenceModel(true);
            } else {
               ModelBuilder copy = model.toSequenceModel(!frameData.isReady((byte)54));
               copy.applySkeletalFrame(frameData, frame);
               result = copy;
            }
         }

         return result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.ap(" + ')');
      }
   }

   /**
    * Instance form of buildBlendModelChecked with the same guard; when an alternate frame is
    * applied the copy comes from toAnimatableLight rather than toAnimatable.
    */
   public ModelBuilder buildLegacyBlendModel(ModelBuilder model, int frame, int guard) {
      try {
         if(!this.isFrameBased(-1519328908)) {
            if(guard != -2063297869) {
               throw new IllegalStateException();
            }

            int frameValue = this.frameIds[frame];
            ModelData frameSet = ModelLoader.load(frameValue >> 16, 683696801);
            int frameFile = frameValue & 0xffff;
            if(null == frameSet) {
               if(guard != -2063297869) {
                  throw new IllegalStateException();
               }

               return model.toAnimatable(true);
            }

            ModelData blendSet = null;
            int blendFile = 0;
            if(null != this.alternateFrames) {
               if(guard != -2063297869) {
                  throw new IllegalStateException();
               }

               if(frame < this.alternateFrames.length) {
                  if(guard != -2063297869) {
                     throw new IllegalStateException();
                  }

                  int blendValue = this.alternateFrames[frame];
                  blendSet = ModelLoader.load(blendValue >> 16, 683696801);
                  blendFile = blendValue & 0xffff;
               }
            }

            if(null != blendSet) {
               if(guard != -2063297869) {
                  throw new IllegalStateException();
               }

               if(65535 != blendFile) {
                  boolean notReady;
                  if(!frameSet.isReady(frameFile, (byte)6)) {
                     if(guard != -2063297869) {
                        throw new IllegalStateException();
                     }

                     notReady = true;
                  } else {
                     notReady = false;
                  }

                  ModelBuilder result = model.toAnimatableLight(notReady & !blendSet.isReady(blendFile, (byte)6));
                  result.applyFrame(frameSet, frameFile);
                  result.applyFrame(blendSet, blendFile);
                  return result;
               }
            }

            boolean notReady;
            if(!frameSet.isReady(frameFile, (byte)6)) {
               if(guard != -2063297869) {
                  throw new IllegalStateException();
               }

               notReady = true;
            } else {
               notReady = false;
            }

            ModelBuilder result = model.toAnimatable(notReady);
            result.applyFrame(frameSet, frameFile);
            return result;
         }

         return this.buildModelByte(model, frame, (byte)11);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "it.as(" + ')');
      }
   }

   /**
    * Applies to cacheId the two constants getLoopLength uses for loopEnd and loopStart and returns
    * their difference.
    */
   public int getBaseIdAlt() {
      return this.cacheId * 1950638395 - this.cacheId * -1141448835;
   }
}
