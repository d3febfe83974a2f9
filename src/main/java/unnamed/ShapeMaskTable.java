/*
 * Builds eight levels of square on/off masks, four rotations each, and draws a chosen mask through
 * MaskRasterizer.drawMask; it also holds a bit counter and a text message packet builder that
 * never touch the masks. The constructor stores the side length in size. One of the init methods
 * (initMasks, initMasksIfNeeded or initMasksB to initMasksE) then allocates masks[8][4][] and
 * fills levels 0 to 7 in turn, and each fill writes only its own level. The draw methods turn a
 * shape type and an orientation into a level and a rotation through resolveRotation and
 * mapShapeType, then pass masks[level][rotation] and the side to the rasterizer. An init method
 * has to run before any draw, because the draw methods do nothing while masks is null or size is
 * zero.
 */
package unnamed;

/**
 * One table per instance: the instance fills and draws share size and masks, while the static
 * fills and draws take the table as a parameter and work on its fields the same way.
 */
public class ShapeMaskTable {

	// side length of the masks, kept in encoded form
	int size;
	/**
	 * Indexed as masks[level][rotation]; each entry is an n*n byte array in row-major order, -1
	 * for a covered cell and 0 otherwise, where n is the side as the code reads it, size *
	 * -205085461. It stays null until an init method runs, and a fill that stops early leaves its
	 * slots null.
	 */
	byte[][][] masks;

	/**
	 * Turns an orientation into a mask rotation: type 9 adds one step and types 10 and 11 add
	 * three, and & 3 wraps the result into 0..3. Any other type returns rotation unchanged, so it
	 * must already be 0..3 to index masks. Example: rotation 3 with type 9 gives (3+1)&3 = 0.
	 */
	public static int rotateIndex(ShapeMaskTable obj, int rotation, int type) {
		if (obj == null)
			obj.drawShapeAt(rotation, rotation, rotation, rotation, rotation, rotation, rotation, rotation);
		if (9 == type)
			rotation = (rotation + 1) & 3;
		if (type == 10)
			rotation = (rotation + 3) & 3;
		if (type == 11)
			rotation = (rotation + 3) & 3;
		return rotation;
	}

	/**
	 * Maps a shape type to a 1-based level: 9 and 10 give 1, 11 gives 8, and any other value
	 * passes through. Callers subtract one to index masks, so types outside 1..11 give an index
	 * outside 0..7. Throws IllegalStateException, rethrown through ErrorWrapper.wrap, when guard
	 * is 1638102956 or less, except for type 9, which returns before the first test.
	 */
	int mapShapeType(int shapeType, int guard) {
		try {
			if (shapeType == 9) {
				return 1;
			}
			if (guard <= 1638102956) {
				throw new IllegalStateException();
			}
			if (shapeType == 10) {
				return 1;
			}
			if (guard <= 1638102956) {
				throw new IllegalStateException();
			}
			if (11 == shapeType) {
				return 8;
			}
			if (guard <= 1638102956) {
				throw new IllegalStateException();
			}
			return shapeType;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.ag(" + ')');
		}
	}

	/**
	 * Writes masks[2][0..3] with the same cells as fillLevel2MasksGuarded, with no guard. Each
	 * pass fills a fresh n*n array from index 0, and the direction of each loop decides which
	 * corner the first row and column come from.
	 */
	void fillLevel2Masks() {
		byte[] mask = new byte[size * -205085461 * (-205085461 * size)];
		int pos = 0;
		for (int y = size * -205085461 - 1; y >= 0; y--) {
			for (int x = size * -205085461 - 1; x >= 0; x--) {
				// Rows run from y = n-1 down and columns from x = n-1 down. For n = 4, y >> 1 is
				// 1, 1, 0, 0, so rows 0..3 get columns {2,3}, {2,3}, {3}, {3}.
				if (x <= y >> 1) {
					mask[pos] = -1;
				}
				pos++;
			}
		}
		masks[2][0] = mask;

		byte[] maskR = new byte[size * -205085461 * (size * -205085461)];
		int rpos = 0;
		// Here x drives the rows and y the columns, so row r holds x = n-1-r, and a cell is set
		// when its column is at least 2(n-1-r). For n = 4 only row 2 (columns 2..3) and row 3
		// (all) are set, the same cells as masks[2][1] in fillLevel2MasksGuarded.
		for (int x = size * -205085461 - 1; x >= 0; x--) {
			for (int y = 0; y < size * -205085461; y++) {
				if (y >= x << 1) {
					maskR[rpos] = -1;
				}
				rpos++;
			}
		}
		masks[2][1] = maskR;

		byte[] maskD = new byte[-205085461 * size * (-205085461 * size)];
		int dpos = 0;
		// For n = 4 the rows get columns {0}, {0}, {0,1}, {0,1}, which is the masks[2][0] shape
		// turned a half turn.
		for (int y = 0; y < size * -205085461; y++) {
			for (int x = 0; x < -205085461 * size; x++) {
				if (x <= y >> 1) {
					maskD[dpos] = -1;
				}
				dpos++;
			}
		}
		masks[2][2] = maskD;

		byte[] maskL = new byte[-205085461 * size * (-205085461 * size)];
		int lpos = 0;
		for (int y = 0; y < size * -205085461; y++) {
			for (int x = -205085461 * size - 1; x >= 0; x--) {
				if (x >= y << 1) {
					maskL[lpos] = -1;
				}
				lpos++;
			}
		}
		masks[2][3] = maskL;
	}

	/**
	 * Writes masks[5][0..3] with the same cells as fillLevel5MasksGuarded: the left, top, right
	 * and bottom parts of the square, split at n/2.
	 */
	void fillLevel5Masks() {
		byte[] unusedMask = new byte[-205085461 * size * (size * -205085461)];
		int unusedPos = 0;
		byte[] mask = new byte[size * -205085461 * (size * -205085461)];
		int pos = 0;
		for (int y = 0; y < -205085461 * size; y++) {
			for (int x = 0; x < -205085461 * size; x++) {
				// The split uses integer n/2, and both halves include it. For n = 4 (n/2 = 2)
				// masks[5][0] covers columns 0..2 and masks[5][2] columns 2..3, so column 2 is in
				// both; for n = 5 they are 0..2 and 2..4.
				if (x <= -205085461 * size / 2) {
					mask[pos] = -1;
				}
				pos += 1;
			}
		}
		masks[5][0] = mask;

		byte[] rmask = new byte[-205085461 * size * (size * -205085461)];
		int rpos = 0;
		for (int y = 0; y < -205085461 * size; y++) {
			for (int x = 0; x < size * -205085461; x++) {
				if (y <= -205085461 * size / 2) {
					rmask[rpos] = -1;
				}
				rpos++;
			}
		}
		masks[5][1] = rmask;

		byte[] m3 = new byte[size * -205085461 * (size * -205085461)];
		int p3 = 0;
		for (int y = 0; y < size * -205085461; y++) {
			for (int x = 0; x < size * -205085461; x++) {
				if (x >= size * -205085461 / 2) {
					m3[p3] = -1;
				}
				p3++;
			}
		}
		masks[5][2] = m3;

		byte[] m3r = new byte[size * -205085461 * (size * -205085461)];
		int p3r = 0;
		// x drives the rows here, so the test selects rows n/2 and below, the same cells as the y
		// >= n/2 test in the other level-5 fills.
		for (int x = 0; x < size * -205085461; x++) {
			for (int y = 0; y < size * -205085461; y++) {
				if (x >= size * -205085461 / 2) {
					m3r[p3r] = -1;
				}
				p3r++;
			}
		}
		masks[5][3] = m3r;
	}

	/**
	 * Builds the whole table once. Both branches of the early exit return, so guard has no effect,
	 * and a second call leaves masks as it is.
	 */
	void initMasks(byte guard) {
		try {
			if (masks != null) {
				if (guard <= 0) {
					return;
				}
				return;
			}
			// masks must exist before the fills, because each one stores into
			// masks[level][rotation]. The arguments here let every fill run to the end. If a fill
			// throws anyway, masks stays non-null with later levels unset, and later init calls
			// return without refilling them.
			masks = new byte[8][4][];
			fillLevel0Masks(-414937417);
			fillLevel1Masks((byte) -105);
			fillLevel2MasksGuarded(2115677669);
			fillLevel3MasksGuarded((byte) 95);
			fillLevel4MasksGuarded(1932179559);
			fillLevel5MasksGuarded(this, 491317626);
			fillLevel6MasksGuarded(-1137388040);
			fillLevel7MasksStatic(this, 1095188513);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.aj(" + ')');
		}
	}

	/**
	 * Writes masks[4][0..3] of table with the same cells as fillLevel4MasksGuarded, with no guard.
	 * Each level-4 mask uses the loop order of the level-2 mask with the same rotation but the
	 * opposite comparison. The two levels together cover the square and share the cells where x
	 * equals y >> 1 or y << 1.
	 */
	public static void fillLevel4MasksStatic(ShapeMaskTable table) {
		byte[] m1 = new byte[table.size * -205085461 * (table.size * -205085461)];
		int p1 = 0;
		for (int y = table.size * -205085461 - 1; y >= 0; y--) {
			for (int x = table.size * -205085461 - 1; x >= 0; x--) {
				// For n = 4 rows 0..3 get columns 0..2, 0..2, 0..3, 0..3, against {2,3}, {2,3},
				// {3}, {3} for masks[2][0]. The shared cells are column 2 in rows 0..1 and column
				// 3 in rows 2..3.
				if (x >= y >> 1) {
					m1[p1] = -1;
				}

				p1++;
			}
		}
		table.masks[4][0] = m1;

		byte[] m2 = new byte[table.size * -205085461 * (-205085461 * table.size)];
		int p2 = 0;
		for (int y = -205085461 * table.size - 1; y >= 0; y--) {
			for (int x = 0; x < table.size * -205085461; x++) {
				if (x <= y << 1) {
					m2[p2] = -1;
				}

				p2++;
			}
		}
		table.masks[4][1] = m2;

		byte[] m3 = new byte[table.size * -205085461 * (table.size * -205085461)];
		int p3 = 0;
		for (int y = 0; y < -205085461 * table.size; y++) {
			for (int x = 0; x < -205085461 * table.size; x++) {
				if (x >= y >> 1) {
					m3[p3] = -1;
				}

				p3++;
			}
		}
		table.masks[4][2] = m3;

		byte[] m4 = new byte[table.size * -205085461 * (-205085461 * table.size)];
		int p4 = 0;
		for (int y = 0; y < table.size * -205085461; y++) {
			for (int x = -205085461 * table.size - 1; x >= 0; x--) {
				if (x <= y << 1) {
					m4[p4] = -1;
				}

				p4++;
			}
		}
		table.masks[4][3] = m4;
	}

	/**
	 * Writes masks[0][0..3], the four right triangles that each cover half the square plus a
	 * diagonal. Throws IllegalStateException, rethrown through ErrorWrapper.wrap, when guard is
	 * not -414937417 and n is not zero.
	 */
	void fillLevel0Masks(int guard) {
		try {
			byte[] mask = new byte[size * -205085461 * (size * -205085461)];
			int pos = 0;
			for (int y = 0; y < -205085461 * size; y++) {
				for (int x = 0; x < size * -205085461; x++) {
					if (guard != -414937417) {
						throw new IllegalStateException();
					}
					// For n = 3 the rows get columns {0}, {0,1}, {0,1,2}, which is n(n+1)/2 = 6
					// set cells.
					if (x <= y) {
						mask[pos] = -1;
					}
					pos++;
				}
			}
			masks[0][0] = mask;
			byte[] mask2 = new byte[size * -205085461 * (size * -205085461)];
			int pos2 = 0;
			// Rows run from y = n-1 down, which mirrors masks[0][0] top to bottom. For n = 3 the
			// rows get {0,1,2}, {0,1}, {0}.
			for (int y = size * -205085461 - 1; y >= 0; y--) {
				if (guard != -414937417) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < size * -205085461; x++) {
					if (guard != -414937417) {
						throw new IllegalStateException();
					}
					if (x <= y) {
						mask2[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[0][1] = mask2;
			byte[] mask3 = new byte[-205085461 * size * (size * -205085461)];
			int pos3 = 0;
			for (int y = 0; y < -205085461 * size; y++) {
				for (int x = 0; x < -205085461 * size; x++) {
					if (guard != -414937417) {
						throw new IllegalStateException();
					}
					// x >= y keeps the upper-right triangle: for n = 3 the rows get {0,1,2},
					// {1,2}, {2}.
					if (x >= y) {
						if (guard != -414937417) {
							throw new IllegalStateException();
						}
						mask3[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[0][2] = mask3;
			byte[] mask4 = new byte[-205085461 * size * (size * -205085461)];
			int pos4 = 0;
			for (int y = size * -205085461 - 1; y >= 0; y--) {
				if (guard != -414937417) {
					return;
				}
				for (int x = 0; x < size * -205085461; x++) {
					// Descending rows with x >= y give the lower-right triangle: for n = 3 the
					// rows get {2}, {1,2}, {0,1,2}.
					if (x >= y) {
						mask4[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[0][3] = mask4;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.ah(" + ')');
		}
	}

	/**
	 * Draws one mask and draws nothing for shape type 0. Example: shapeType 10 with orientation 0
	 * gives rotation (0+3)&3 = 3 and level 1, so masks[0][3] is drawn; shapeType 4 with
	 * orientation 2 draws masks[3][2].
	 */
	void drawShapeAt(int dx, int dy, int width, int height, int rx, int ry, int shapeType, int orientation) {
		if (shapeType != 0 && -205085461 * size != 0 && masks != null) {
			int rotation = resolveRotation(this, orientation, shapeType, (byte) 5);
			int shapeIndex = mapShapeType(shapeType, 1988636944);
			// The rasterizer receives rx and ry before width and height, an order different from
			// this method's parameters, and then the mask and n.
			MaskRasterizer.drawMask(dx, dy, rx, ry, width, height, masks[shapeIndex - 1][rotation], 

			-205085461 * size, true);
		}
	}

	/**
	 * Writes masks[1][0..3], wedges bounded by the line x = y >> 1 or x = y << 1 in each loop
	 * order. Throws IllegalStateException, rethrown through ErrorWrapper.wrap, when guard is 32 or
	 * more and n is not zero; the first test comes at the top of the first row.
	 */
	void fillLevel1Masks(byte guard) {
		try {
			byte[] mask = new byte[-205085461 * size * (size * -205085461)];
			int idx = 0;
			for (int y = size * -205085461 - 1; y >= 0; y--) {
				if (guard >= 32) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < size * -205085461; x++) {
					if (guard >= 32) {
						throw new IllegalStateException();
					}
					// Rows run from y = n-1 down. For n = 4 the rows get columns {0,1}, {0,1},
					// {0}, {0}.
					if (x <= y >> 1) {
						if (guard >= 32) {
							throw new IllegalStateException();
						}
						mask[idx] = -1;
					}
					idx++;
				}
			}
			masks[1][0] = mask;
			byte[] mask1 = new byte[-205085461 * size * (-205085461 * size)];
			int pos1 = 0;
			for (int y = 0; y < -205085461 * size; y++) {
				for (int x = 0; x < size * -205085461; x++) {
					if (guard >= 32) {
						throw new IllegalStateException();
					}
					if (pos1 >= 0) {
						if (guard >= 32) {
							throw new IllegalStateException();
						}
						if (pos1 < mask1.length) {
							// y << 1 is 0, 2, 4, 6 for n = 4, so row 0 is full, row 1 gets columns
							// 2..3, and rows 2..3 stay empty.
							if (x >= y << 1) {
								if (guard >= 32) {
									throw new IllegalStateException();
								}
								mask1[pos1] = -1;
							}
							pos1++;
							continue;
						}
						if (guard >= 32) {
							throw new IllegalStateException();
						}
					}
					pos1++;
				}
			}
			masks[1][1] = mask1;
			byte[] rmask = new byte[size * -205085461 * (-205085461 * size)];
			int rpos = 0;
			for (int y = 0; y < size * -205085461; y++) {
				if (guard >= 32) {
					throw new IllegalStateException();
				}
				for (int x = size * -205085461 - 1; x >= 0; x--) {
					// Columns run from x = n-1 down, so array column c holds x = n-1-c. For n = 4
					// the rows get {3}, {3}, {2,3}, {2,3}.
					if (x <= y >> 1) {
						if (guard >= 32) {
							return;
						}
						rmask[rpos] = -1;
					}
					rpos++;
				}
			}
			masks[1][2] = rmask;
			byte[] m3 = new byte[size * -205085461 * (-205085461 * size)];
			int p3 = 0;
			for (int y = -205085461 * size - 1; y >= 0; y--) {
				if (guard >= 32) {
					throw new IllegalStateException();
				}
				for (int x = size * -205085461 - 1; x >= 0; x--) {
					if (guard >= 32) {
						throw new IllegalStateException();
					}
					// Both loops descend. For n = 4 rows 0..1 stay empty, row 2 gets columns 0..1,
					// and row 3 is full.
					if (x >= y << 1) {
						if (guard >= 32) {
							return;
						}
						m3[p3] = -1;
					}
					p3++;
				}
			}
			masks[1][3] = m3;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.af(" + ')');
		}
	}

	/**
	 * Writes masks[7][0..3] of table. Each uses the loop order of the level-6 mask with the same
	 * rotation, but tests x >= y - n/2 instead of x <= y - n/2. The two levels together cover the
	 * square and share the cells where x equals y - n/2.
	 */
	public static void fillLevel7MasksStatic(ShapeMaskTable table, int guard) {
		if (table == null) {
			table.fillLevel7Masks(guard);
			return;
		}
		try {
			byte[] unusedMask = new byte[table.size * -205085461 * (-205085461 * table.size)];
			int unusedPos = 0;
			byte[] mask = new byte[table.size * -205085461 * (-205085461 * table.size)];
			int pos = 0;
			for (int y = 0; y < -205085461 * table.size; y++) {
				for (int x = 0; x < table.size * -205085461; x++) {
					// For n = 4 (n/2 = 2) the rows get columns 0..3, 0..3, 0..3, 1..3, so only row
					// 3, column 0 stays clear.
					if (x >= y - -205085461 * table.size / 2) {
						mask[pos] = -1;
					}
					pos++;
				}
			}
			table.masks[7][0] = mask;

			byte[] mask2 = new byte[table.size * -205085461 * (table.size * -205085461)];
			int pos2 = 0;
			for (int y = -205085461 * table.size - 1; y >= 0; y--) {
				// With any guard other than 1095188513, masks[7][0] is already stored, and the
				// method returns at the first row of this pass, leaving masks[7][1..3] unset. When
				// n is zero, no rows run and every slot gets an empty array.
				if (guard != 1095188513) {
					return;
				}
				for (int x = 0; x < table.size * -205085461; x++) {
					if (guard != 1095188513) {
						throw new IllegalStateException();
					}
					if (x >= y - table.size * -205085461 / 2) {
						mask2[pos2] = -1;
					}
					pos2++;
				}
			}
			table.masks[7][1] = mask2;

			byte[] mask3 = new byte[table.size * -205085461 * (-205085461 * table.size)];
			int pos3 = 0;
			for (int y = table.size * -205085461 - 1; y >= 0; y--) {
				if (guard != 1095188513) {
					throw new IllegalStateException();
				}
				for (int x = -205085461 * table.size - 1; x >= 0; x--) {
					if (x >= y - -205085461 * table.size / 2) {
						if (guard != 1095188513) {
							throw new IllegalStateException();
						}
						mask3[pos3] = -1;
					}
					pos3++;
				}
			}
			table.masks[7][2] = mask3;

			byte[] mask4 = new byte[-205085461 * table.size * (-205085461 * table.size)];
			int pos4 = 0;
			for (int y = 0; y < -205085461 * table.size; y++) {
				if (guard != 1095188513) {
					return;
				}
				for (int x = table.size * -205085461 - 1; x >= 0; x--) {
					if (guard != 1095188513) {
						throw new IllegalStateException();
					}
					if (x >= y - -205085461 * table.size / 2) {
						if (guard != 1095188513) {
							throw new IllegalStateException();
						}
						mask4[pos4] = -1;
					}
					pos4++;
				}
			}
			table.masks[7][3] = mask4;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.ad(" + ')');
		}
	}

	/**
	 * Writes masks[2][0..3], the four turns of a wedge bounded by x = y >> 1 or x = y << 1. Throws
	 * IllegalStateException, rethrown through ErrorWrapper.wrap, when guard is 2099478985 or less
	 * and n is not zero; the first test comes at the top of the first row.
	 */
	void fillLevel2MasksGuarded(int guard) {
		try {
			byte[] mask = new byte[size * -205085461 * (-205085461 * size)];
			int pos = 0;
			for (int y = size * -205085461 - 1; y >= 0; y--) {
				if (guard <= 2099478985) {
					throw new IllegalStateException();
				}
				for (int x = size * -205085461 - 1; x >= 0; x--) {
					if (guard <= 2099478985) {
						throw new IllegalStateException();
					}
					// Both loops descend, so for n = 5 the rows get columns {2,3,4}, {3,4}, {3,4},
					// {4}, {4}.
					if (x <= y >> 1) {
						if (guard <= 2099478985) {
							throw new IllegalStateException();
						}
						mask[pos] = -1;
					}
					pos++;
				}
			}
			masks[2][0] = mask;
			byte[] mask2 = new byte[size * -205085461 * (size * -205085461)];
			int pos2 = 0;
			for (int y = size * -205085461 - 1; y >= 0; y--) {
				if (guard <= 2099478985) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < size * -205085461; x++) {
					if (guard <= 2099478985) {
						return;
					}
					// For n = 5, descending y with ascending x leaves rows 0..1 empty and gives
					// row 2 column 4, row 3 columns 2..4 and row 4 all columns.
					if (x >= y << 1) {
						if (guard <= 2099478985) {
							throw new IllegalStateException();
						}
						mask2[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[2][1] = mask2;
			byte[] mask3 = new byte[-205085461 * size * (-205085461 * size)];
			int pos3 = 0;
			for (int y = 0; y < size * -205085461; y++) {
				if (guard <= 2099478985) {
					return;
				}
				for (int x = 0; x < -205085461 * size; x++) {
					if (guard <= 2099478985) {
						throw new IllegalStateException();
					}
					if (x <= y >> 1) {
						if (guard <= 2099478985) {
							throw new IllegalStateException();
						}
						mask3[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[2][2] = mask3;
			byte[] mask4 = new byte[-205085461 * size * (-205085461 * size)];
			int pos4 = 0;
			for (int y = 0; y < size * -205085461; y++) {
				for (int x = -205085461 * size - 1; x >= 0; x--) {
					if (guard <= 2099478985) {
						throw new IllegalStateException();
					}
					if (x >= y << 1) {
						if (guard <= 2099478985) {
							throw new IllegalStateException();
						}
						mask4[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[2][3] = mask4;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.ae(" + ')');
		}
	}

	/**
	 * Writes masks[4][0..3], the counterparts of level 2 (fillLevel4MasksStatic describes how the
	 * two levels meet). A guard of -173851983 returns at the first row, before masks[4][0] is
	 * stored, so all four level-4 slots stay unset unless n is zero.
	 */
	void fillLevel4MasksGuarded(int guard) {
		try {
			byte[] mask = new byte[size * -205085461 * (size * -205085461)];
			int pos = 0;
			for (int y = size * -205085461 - 1; y >= 0; y--) {
				if (guard == -173851983) {
					return;
				}
				for (int x = size * -205085461 - 1; x >= 0; x--) {
					if (guard == -173851983) {
						throw new IllegalStateException();
					}
					if (x >= y >> 1) {
						if (guard == -173851983) {
							throw new IllegalStateException();
						}
						mask[pos] = -1;
					}
					pos++;
				}
			}
			masks[4][0] = mask;
			byte[] mask2 = new byte[size * -205085461 * (-205085461 * size)];
			int pos2 = 0;
			for (int y = -205085461 * size - 1; y >= 0; y--) {
				if (guard == -173851983) {
					return;
				}
				for (int x = 0; x < size * -205085461; x++) {
					if (guard == -173851983) {
						throw new IllegalStateException();
					}
					// For n = 4 the rows get all columns, all columns, 0..2 and {0}, against none,
					// none, {2,3} and all for masks[2][1]. They share row 2, column 2 and row 3,
					// column 0.
					if (x <= y << 1) {
						if (guard == -173851983) {
							throw new IllegalStateException();
						}
						mask2[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[4][1] = mask2;
			byte[] mask3 = new byte[size * -205085461 * (size * -205085461)];
			int pos3 = 0;
			for (int y = 0; y < -205085461 * size; y++) {
				if (guard == -173851983) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < -205085461 * size; x++) {
					if (x >= y >> 1) {
						if (guard == -173851983) {
							return;
						}
						mask3[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[4][2] = mask3;
			byte[] mask4 = new byte[size * -205085461 * (-205085461 * size)];
			int pos4 = 0;
			for (int y = 0; y < size * -205085461; y++) {
				for (int x = -205085461 * size - 1; x >= 0; x--) {
					if (x <= y << 1) {
						if (guard == -173851983) {
							return;
						}
						mask4[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[4][3] = mask4;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.ac(" + ')');
		}
	}

	/**
	 * Writes masks[6][0..3], corner triangles that hold the cells with x <= y - n/2 in each loop
	 * order. Throws IllegalStateException, rethrown through ErrorWrapper.wrap, when guard is
	 * 1255402891 or more and n is not zero.
	 */
	void fillLevel6MasksGuarded(int guard) {
		try {
			byte[] unusedMask = new byte[-205085461 * size * (size * -205085461)];
			int unusedPos = 0;
			byte[] mask = new byte[size * -205085461 * (-205085461 * size)];
			int pos = 0;
			for (int y = 0; y < -205085461 * size; y++) {
				if (guard >= 1255402891) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < size * -205085461; x++) {
					if (guard >= 1255402891) {
						throw new IllegalStateException();
					}
					// For n = 4 (n/2 = 2) rows 0..1 stay empty, row 2 gets column 0 and row 3
					// columns 0..1. For n = 1, n/2 is 0, so the single cell is set.
					if (x <= y - -205085461 * size / 2) {
						if (guard >= 1255402891) {
							throw new IllegalStateException();
						}
						mask[pos] = -1;
					}
					pos++;
				}
			}
			masks[6][0] = mask;
			byte[] mask2 = new byte[size * -205085461 * (-205085461 * size)];
			int pos2 = 0;
			for (int y = -205085461 * size - 1; y >= 0; y--) {
				if (guard >= 1255402891) {
					return;
				}
				for (int x = 0; x < size * -205085461; x++) {
					if (guard >= 1255402891) {
						return;
					}
					if (x <= y - -205085461 * size / 2) {
						if (guard >= 1255402891) {
							throw new IllegalStateException();
						}
						mask2[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[6][1] = mask2;
			byte[] mask3 = new byte[-205085461 * size * (size * -205085461)];
			int pos3 = 0;
			// Both loops descend, so for n = 4 the rows get {2,3}, {3}, none, none, the
			// upper-right corner.
			for (int y = -205085461 * size - 1; y >= 0; y--) {
				if (guard >= 1255402891) {
					return;
				}
				for (int x = -205085461 * size - 1; x >= 0; x--) {
					if (guard >= 1255402891) {
						throw new IllegalStateException();
					}
					if (x <= y - size * -205085461 / 2) {
						if (guard >= 1255402891) {
							throw new IllegalStateException();
						}
						mask3[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[6][2] = mask3;
			byte[] mask4 = new byte[-205085461 * size * (-205085461 * size)];
			int pos4 = 0;
			for (int y = 0; y < size * -205085461; y++) {
				if (guard >= 1255402891) {
					throw new IllegalStateException();
				}
				for (int x = -205085461 * size - 1; x >= 0; x--) {
					if (x <= y - -205085461 * size / 2) {
						if (guard >= 1255402891) {
							throw new IllegalStateException();
						}
						mask4[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[6][3] = mask4;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.ap(" + ')');
		}
	}

	/**
	 * Writes masks[3][0..3]. Each uses the loop order of the level-1 mask with the same rotation
	 * and the opposite comparison, so each pair covers the square and shares the cells on its
	 * boundary line. Throws IllegalStateException, rethrown through ErrorWrapper.wrap, when guard
	 * is zero and n is not zero.
	 */
	void fillLevel3MasksGuarded(byte guard) {
		try {
			byte[] mask = new byte[size * -205085461 * (size * -205085461)];
			int pos = 0;
			for (int y = -205085461 * size - 1; y >= 0; y--) {
				for (int x = 0; x < -205085461 * size; x++) {
					if (guard == 0) {
						throw new IllegalStateException();
					}
					// For n = 4 the rows get columns 1..3, 1..3, 0..3, 0..3, while masks[1][0] has
					// {0,1}, {0,1}, {0}, {0}. Column 1 of rows 0..1 and column 0 of rows 2..3 are
					// in both.
					if (x >= y >> 1) {
						if (guard == 0) {
							throw new IllegalStateException();
						}
						mask[pos] = -1;
					}
					pos++;
				}
			}
			masks[3][0] = mask;
			byte[] mask2 = new byte[size * -205085461 * (-205085461 * size)];
			int pos2 = 0;
			for (int y = 0; y < -205085461 * size; y++) {
				if (guard == 0) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < -205085461 * size; x++) {
					if (guard == 0) {
						throw new IllegalStateException();
					}
					if (x <= y << 1) {
						if (guard == 0) {
							throw new IllegalStateException();
						}
						mask2[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[3][1] = mask2;
			byte[] mask3 = new byte[size * -205085461 * (-205085461 * size)];
			int pos3 = 0;
			for (int y = 0; y < size * -205085461; y++) {
				if (guard == 0) {
					throw new IllegalStateException();
				}
				for (int x = size * -205085461 - 1; x >= 0; x--) {
					if (guard == 0) {
						throw new IllegalStateException();
					}
					if (x >= y >> 1) {
						mask3[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[3][2] = mask3;
			byte[] mask4 = new byte[size * -205085461 * (size * -205085461)];
			int pos4 = 0;
			for (int y = -205085461 * size - 1; y >= 0; y--) {
				if (guard == 0) {
					throw new IllegalStateException();
				}
				for (int x = -205085461 * size - 1; x >= 0; x--) {
					if (guard == 0) {
						throw new IllegalStateException();
					}
					if (x <= y << 1) {
						if (guard == 0) {
							return;
						}
						mask4[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[3][3] = mask4;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.aq(" + ')');
		}
	}

	/**
	 * Picks and draws a mask the same way as drawShapeAt: resolveRotation turns orientation into a
	 * rotation, mapShapeType gives the 1-based level, and the rasterizer gets rx and ry ahead of
	 * width and height. It draws nothing for shape type 0, a null masks or a zero size.
	 */
	void drawShapeRotated(int dx, int dy, int width, int height, int rx, int ry, int shapeType, int orientation) {
		if (shapeType != 0 && -1183180277 * size != 0 && masks != null) {
			int rotation = resolveRotation(this, orientation, shapeType, (byte) -30);
			int shapeIndex = mapShapeType(shapeType, 2108207259);
			MaskRasterizer.drawMask(dx, dy, rx, ry, width, height, masks[shapeIndex - 1][rotation], 

			1082856917 * size, true);
		}
	}

	/**
	 * Writes masks[5][0..3] of table: the left, top, right and bottom parts of the square, split
	 * at n/2, each including the split line. Throws IllegalStateException, rethrown through
	 * ErrorWrapper.wrap, when guard is -1543342082 and n is not zero.
	 */
	public static void fillLevel5MasksGuarded(ShapeMaskTable table, int guard) {
		if (table == null) {
			table.fillLevel5MasksGuardedFallback(guard);
		}
		try {
			byte[] unusedMask = new byte[-205085461 * table.size * (table.size * -205085461)];
			int unusedPos = 0;
			byte[] mask = new byte[table.size * -205085461 * (table.size * -205085461)];
			int pos = 0;
			for (int y = 0; y < -205085461 * table.size; y++) {
				if (guard == -1543342082) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < -205085461 * table.size; x++) {
					if (guard == -1543342082) {
						throw new IllegalStateException();
					}
					if (x <= -205085461 * table.size / 2) {
						if (guard == -1543342082) {
							return;
						}
						mask[pos] = -1;
					}
					pos++;
				}
			}
			table.masks[5][0] = mask;
			byte[] mask2 = new byte[-205085461 * table.size * (table.size * -205085461)];
			int pos2 = 0;
			for (int y = 0; y < -205085461 * table.size; y++) {
				if (guard == -1543342082) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < table.size * -205085461; x++) {
					if (guard == -1543342082) {
						throw new IllegalStateException();
					}
					// Only y is tested, so whole rows 0..n/2 are set: for n = 3 (n/2 = 1) that is
					// rows 0 and 1 of three.
					if (y <= -205085461 * table.size / 2) {
						if (guard == -1543342082) {
							throw new IllegalStateException();
						}
						mask2[pos2] = -1;
					}
					pos2++;
				}
			}
			table.masks[5][1] = mask2;
			byte[] mask3 = new byte[table.size * -205085461 * (table.size * -205085461)];
			int pos3 = 0;
			for (int y = 0; y < table.size * -205085461; y++) {
				if (guard == -1543342082) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < table.size * -205085461; x++) {
					if (x >= table.size * -205085461 / 2) {
						if (guard == -1543342082) {
							throw new IllegalStateException();
						}
						mask3[pos3] = -1;
					}
					pos3++;
				}
			}
			table.masks[5][2] = mask3;
			byte[] mask4 = new byte[table.size * -205085461 * (table.size * -205085461)];
			int pos4 = 0;
			for (int y = 0; y < table.size * -205085461; y++) {
				if (guard == -1543342082) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < table.size * -205085461; x++) {
					if (guard == -1543342082) {
						throw new IllegalStateException();
					}
					// For n = 3 rows 1..2 are set, so row 1 is in both masks[5][1] and
					// masks[5][3].
					if (y >= table.size * -205085461 / 2) {
						if (guard == -1543342082) {
							throw new IllegalStateException();
						}
						mask4[pos4] = -1;
					}
					pos4++;
				}
			}
			table.masks[5][3] = mask4;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.aa(" + ')');
		}
	}

	/**
	 * Uses the same rotation rule as rotateIndex, without the static receiver: slot 2 with type 11
	 * gives (2+3)&3 = 1.
	 */
	int rotateSlot(int slot, int type) {
		if (9 == type) {
			slot = (slot + 1) & 3;
		}
		if (type == 10) {
			slot = (slot + 3) & 3;
		}
		if (type == 11) {
			slot = (slot + 3) & 3;
		}
		return slot;
	}

	/**
	 * Builds the table if it is not built yet, in the same fill order as initMasks, and each
	 * argument here lets its fill run to the end. If a fill throws, masks stays non-null, so a
	 * later call does not refill the unset levels.
	 */
	void initMasksIfNeeded() {
		if (masks != null) {
			return;
		}
		masks = new byte[8][4][];
		fillLevel0Masks(-414937417);
		fillLevel1Masks((byte) -16);
		fillLevel2MasksGuarded(2107993359);
		fillLevel3MasksGuarded((byte) 10);
		fillLevel4MasksGuarded(-1287638449);
		fillLevel5MasksGuarded(this, -102526953);
		fillLevel6MasksGuarded(29836239);
		fillLevel7MasksStatic(this, 1095188513);
	}

	/**
	 * Uses the same rotation rule as rotateIndex: rotation 1 with type 10 gives (1+3)&3 = 0.
	 */
	public static int rotateIndexBy(ShapeMaskTable obj, int rotation, int type) {
		if (obj == null)
			obj.fillLevel2MasksGuarded(rotation);
		if (9 == type)
			rotation = (rotation + 1) & 3;
		if (type == 10)
			rotation = (rotation + 3) & 3;
		if (type == 11)
			rotation = (rotation + 3) & 3;
		return rotation;
	}

	/**
	 * Same mapping as mapShapeType without a guard: 9 and 10 give level 1, 11 gives 8, and others
	 * pass through, so 5 stays 5 and selects masks[4].
	 */
	int mapShapeIndex(int shapeType) {
		if (shapeType == 9 || shapeType == 10)
			return 1;
		if (11 == shapeType)
			return 8;
		return shapeType;
	}

	/**
	 * Same mapping again: kind 11 gives 8, which selects masks[7] once the caller subtracts one.
	 */
	int mapShapeKind(int kind) {
		if (kind == 9 || kind == 10)
			return 1;
		if (11 == kind)
			return 8;
		return kind;
	}

	/**
	 * Same mapping again: type 10 gives 1, the level of the plain triangles in masks[0].
	 */
	int mapShapeClass(int shapeType) {
		if (shapeType == 9 || shapeType == 10)
			return 1;
		if (11 == shapeType)
			return 8;
		return shapeType;
	}

	/**
	 * Same build as initMasksIfNeeded with different guard arguments. Each one passes the test of
	 * its fill, so all eight levels are written.
	 */
	void initMasksB() {
		if (masks != null) {
			return;
		}
		masks = new byte[8][4][];
		fillLevel0Masks(-414937417);
		fillLevel1Masks((byte) -128);
		fillLevel2MasksGuarded(2111695188);
		fillLevel3MasksGuarded((byte) -10);
		fillLevel4MasksGuarded(-2042238033);
		fillLevel5MasksGuarded(this, 496524408);
		fillLevel6MasksGuarded(-852575410);
		fillLevel7MasksStatic(this, 1095188513);
	}

	/**
	 * Same build as initMasksIfNeeded. The level-6 argument 1081429814 is below 1255402891, and
	 * the other arguments also pass their tests.
	 */
	void initMasksC() {
		if (masks != null) {
			return;
		}
		masks = new byte[8][4][];
		fillLevel0Masks(-414937417);
		fillLevel1Masks((byte) -98);
		fillLevel2MasksGuarded(2136703570);
		fillLevel3MasksGuarded((byte) -14);
		fillLevel4MasksGuarded(330869392);
		fillLevel5MasksGuarded(this, 1915493877);
		fillLevel6MasksGuarded(1081429814);
		fillLevel7MasksStatic(this, 1095188513);
	}

	/**
	 * Same build as initMasksIfNeeded with another set of passing guard arguments; it returns at
	 * once when masks is already set.
	 */
	void initMasksD() {
		if (masks != null) {
			return;
		}
		masks = new byte[8][4][];
		fillLevel0Masks(-414937417);
		fillLevel1Masks((byte) -89);
		fillLevel2MasksGuarded(2116646261);
		fillLevel3MasksGuarded((byte) 42);
		fillLevel4MasksGuarded(1187847623);
		fillLevel5MasksGuarded(this, 806438820);
		fillLevel6MasksGuarded(-2109754889);
		fillLevel7MasksStatic(this, 1095188513);
	}

	/**
	 * The rotation rule used by every draw method: type 9 adds one step, types 10 and 11 add
	 * three, and & 3 wraps the result. Throws IllegalStateException, rethrown through
	 * ErrorWrapper.wrap, when guard is zero and type is 9, 10 or 11; other types ignore guard and
	 * return slot unchanged.
	 */
	public static int resolveRotation(ShapeMaskTable obj, int slot, int type, byte guard) {
		if (obj == null)
			return obj.rotateWithFlag(slot, slot, guard);
		try {
			if (9 == type) {
				if (guard == 0) {
					throw new IllegalStateException();
				}
				slot = (slot + 1) & 3;
			}
			if (type == 10) {
				if (guard == 0) {
					throw new IllegalStateException();
				}
				slot = (slot + 3) & 3;
			}
			if (type == 11) {
				if (guard == 0) {
					throw new IllegalStateException();
				}
				slot = (slot + 3) & 3;
			}
			return slot;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.at(" + ')');
		}
	}

	/**
	 * Same build as initMasksIfNeeded with another set of passing guard arguments; the level-1
	 * argument 8 is below 32.
	 */
	void initMasksE() {
		if (masks != null) {
			return;
		}
		masks = new byte[8][4][];
		fillLevel0Masks(-414937417);
		fillLevel1Masks((byte) 8);
		fillLevel2MasksGuarded(2128847626);
		fillLevel3MasksGuarded((byte) 8);
		fillLevel4MasksGuarded(-887138653);
		fillLevel5MasksGuarded(this, -1764249909);
		fillLevel6MasksGuarded(216523500);
		fillLevel7MasksStatic(this, 1095188513);
	}

	/**
	 * Writes masks[0][0..3] of table with the same triangles as fillLevel0Masks and no guard.
	 * table.masks must already be allocated.
	 */
	public static void fillLevel0MasksStatic(ShapeMaskTable table) {
		byte[] mask = new byte[table.size * -205085461 * (table.size * -205085461)];
		int pos = 0;
		for (int y = 0; y < -205085461 * table.size; y++) {
			for (int x = 0; x < table.size * -205085461; x++) {
				if (x <= y) {
					mask[pos] = -1;
				}
				pos++;
			}
		}
		table.masks[0][0] = mask;
		byte[] mask2 = new byte[table.size * -205085461 * (table.size * -205085461)];
		int pos2 = 0;
		for (int y = table.size * -205085461 - 1; y >= 0; y--) {
			for (int x = 0; x < table.size * -205085461; x++) {
				if (x <= y) {
					mask2[pos2] = -1;
				}
				pos2++;
			}
		}
		table.masks[0][1] = mask2;
		byte[] mask3 = new byte[-205085461 * table.size * (table.size * -205085461)];
		int pos3 = 0;
		for (int y = 0; y < -205085461 * table.size; y++) {
			for (int x = 0; x < -205085461 * table.size; x++) {
				if (x >= y) {
					mask3[pos3] = -1;
				}
				pos3++;
			}
		}
		table.masks[0][2] = mask3;
		byte[] mask4 = new byte[-205085461 * table.size * (table.size * -205085461)];
		int pos4 = 0;
		for (int y = table.size * -205085461 - 1; y >= 0; y--) {
			for (int x = 0; x < table.size * -205085461; x++) {
				if (x >= y) {
					mask4[pos4] = -1;
				}
				pos4++;
			}
		}
		table.masks[0][3] = mask4;
	}

	/**
	 * Writes masks[4][0..3] with the same cells as fillLevel4MasksGuarded, with no guard.
	 */
	void fillLevel4Masks() {
		byte[] mask = new byte[size * -205085461 * (size * -205085461)];
		int pos = 0;
		for (int y = size * -205085461 - 1; y >= 0; --y) {
			for (int x = size * -205085461 - 1; x >= 0; --x) {
				if (x >= y >> 1) {
					mask[pos] = -1;
				}

				++pos;
			}
		}

		masks[4][0] = mask;
		byte[] mask2 = new byte[size * -205085461 * (-205085461 * size)];
		// pos goes back to 0 for each new array, because every mask is filled from index 0 in
		// row-major order.
		pos = 0;

		for (int y = -205085461 * size - 1; y >= 0; --y) {
			for (int x = 0; x < size * -205085461; ++x) {
				if (x <= y << 1) {
					mask2[pos] = -1;
				}

				++pos;
			}
		}

		masks[4][1] = mask2;
		byte[] mask3 = new byte[size * -205085461 * (size * -205085461)];
		pos = 0;

		for (int y = 0; y < -205085461 * size; ++y) {
			for (int x = 0; x < -205085461 * size; ++x) {
				if (x >= y >> 1) {
					mask3[pos] = -1;
				}

				++pos;
			}
		}

		masks[4][2] = mask3;
		byte[] mask4 = new byte[size * -205085461 * (-205085461 * size)];
		pos = 0;

		for (int y = 0; y < size * -205085461; ++y) {
			for (int x = -205085461 * size - 1; x >= 0; --x) {
				if (x <= y << 1) {
					mask4[pos] = -1;
				}

				++pos;
			}
		}

		masks[4][3] = mask4;
	}

	/**
	 * Writes masks[0][0..3] with the same triangles as fillLevel0Masks, using one index that goes
	 * back to 0 for each array.
	 */
	void fillLevel0MasksAlt() {
		byte[] mask = new byte[size * -205085461 * (size * -205085461)];
		int idx = 0;
		for (int y = 0; y < -205085461 * size; y++) {
			for (int x = 0; x < size * -205085461; x++) {
				if (x <= y) {
					mask[idx] = -1;
				}
				idx++;
			}
		}
		masks[0][0] = mask;

		byte[] maskInv = new byte[size * -205085461 * (size * -205085461)];
		idx = 0;
		for (int y = size * -205085461 - 1; y >= 0; y--) {
			for (int x = 0; x < size * -205085461; x++) {
				if (x <= y) {
					maskInv[idx] = -1;
				}
				idx++;
			}
		}
		masks[0][1] = maskInv;

		byte[] maskB = new byte[-205085461 * size * (size * -205085461)];
		idx = 0;
		for (int y = 0; y < -205085461 * size; y++) {
			for (int x = 0; x < -205085461 * size; x++) {
				if (x >= y) {
					maskB[idx] = -1;
				}
				idx++;
			}
		}
		masks[0][2] = maskB;

		byte[] maskInvB = new byte[-205085461 * size * (size * -205085461)];
		idx = 0;
		for (int y = size * -205085461 - 1; y >= 0; y--) {
			for (int x = 0; x < size * -205085461; x++) {
				if (x >= y) {
					maskInvB[idx] = -1;
				}
				idx++;
			}
		}
		masks[0][3] = maskInvB;
	}

	/**
	 * Writes masks[5][0..3] with the half-plane tests, the same contents as
	 * fillLevel5MasksGuarded.
	 */
	public static void fillLevel5MasksStatic(ShapeMaskTable table) {
		byte[] unusedMask = new byte[-205085461 * table.size * (table.size * -205085461)];
		int unusedIdx = 0;
		byte[] mask1 = new byte[table.size * -205085461 * (table.size * -205085461)];
		int idx1 = 0;
		for (int y = 0; y < -205085461 * table.size; y++) {
			for (int x = 0; x < -205085461 * table.size; x++) {
				if (x <= -205085461 * table.size / 2) {
					mask1[idx1] = -1;
				}
				idx1++;
			}
		}
		table.masks[5][0] = mask1;
		byte[] mask2 = new byte[-205085461 * table.size * (table.size * -205085461)];
		int idx2 = 0;
		for (int y = 0; y < -205085461 * table.size; y++) {
			for (int x = 0; x < table.size * -205085461; x++) {
				if (y <= -205085461 * table.size / 2) {
					mask2[idx2] = -1;
				}
				idx2++;
			}
		}
		table.masks[5][1] = mask2;
		byte[] mask3 = new byte[table.size * -205085461 * (table.size * -205085461)];
		int idx3 = 0;
		for (int y = 0; y < table.size * -205085461; y++) {
			for (int x = 0; x < table.size * -205085461; x++) {
				// For n = 4 columns 2..3 are set, so column 2 is shared with mask1.
				if (x >= table.size * -205085461 / 2) {
					mask3[idx3] = -1;
				}
				idx3++;
			}
		}
		table.masks[5][2] = mask3;
		byte[] mask4 = new byte[table.size * -205085461 * (table.size * -205085461)];
		int idx4 = 0;
		for (int y = 0; y < table.size * -205085461; y++) {
			for (int x = 0; x < table.size * -205085461; x++) {
				if (y >= table.size * -205085461 / 2) {
					mask4[idx4] = -1;
				}
				idx4++;
			}
		}
		table.masks[5][3] = mask4;
	}

	/**
	 * Writes masks[1][0..3] with the same cells as fillLevel1Masks, with no guard.
	 */
	void fillLevel1MasksAlt() {
		byte[] mask = new byte[-205085461 * size * (size * -205085461)];
		int idx = 0;
		for (int y = size * -205085461 - 1; y >= 0; y--) {
			for (int x = 0; x < size * -205085461; x++) {
				if (x <= y >> 1) {
					mask[idx] = -1;
				}
				idx++;
			}
		}
		masks[1][0] = mask;
		byte[] maskPlus = new byte[-205085461 * size * (-205085461 * size)];
		int idx2 = 0;
		for (int y = 0; y < -205085461 * size; y++) {
			for (int x = 0; x < size * -205085461; x++) {
				if (idx2 >= 0 && idx2 < maskPlus.length) {
					if (x >= y << 1) {
						maskPlus[idx2] = -1;
					}
					idx2++;
				} else {
					idx2++;
				}
			}
		}
		masks[1][1] = maskPlus;
		byte[] maskMinus = new byte[size * -205085461 * (-205085461 * size)];
		int idx3 = 0;
		for (int y = 0; y < size * -205085461; y++) {
			for (int x = size * -205085461 - 1; x >= 0; x--) {
				if (x <= y >> 1) {
					maskMinus[idx3] = -1;
				}
				idx3++;
			}
		}
		masks[1][2] = maskMinus;
		byte[] maskMinusInv = new byte[size * -205085461 * (-205085461 * size)];
		int idx4 = 0;
		for (int y = -205085461 * size - 1; y >= 0; y--) {
			for (int x = size * -205085461 - 1; x >= 0; x--) {
				if (x >= y << 1) {
					maskMinusInv[idx4] = -1;
				}
				idx4++;
			}
		}
		masks[1][3] = maskMinusInv;
	}

	/**
	 * Writes masks[2][0..3] with the tests and loop directions of fillLevel2MasksGuarded. Its
	 * array lengths and several loop bounds multiply size by other constants than -205085461.
	 */
	void fillLevel2MasksWide() {
		byte[] mask = new byte[size * -659982906 * (-205085461 * size)];
		int idx = 0;
		for (int y = size * -1413192304 - 1; y >= 0; y--) {
			for (int x = size * 319923241 - 1; x >= 0; x--) {
				if (x <= y >> 1) {
					mask[idx] = -1;
				}
				idx++;
			}
		}
		masks[2][0] = mask;
		byte[] maskR = new byte[size * -1219857299 * (size * -205085461)];
		int idx2 = 0;
		for (int y = size * -205085461 - 1; y >= 0; y--) {
			for (int x = 0; x < size * 1350774297; x++) {
				if (x >= y << 1) {
					maskR[idx2] = -1;
				}
				idx2++;
			}
		}
		masks[2][1] = maskR;
		byte[] maskD = new byte[1134216985 * size * (-205085461 * size)];
		int idx3 = 0;
		for (int y = 0; y < size * -205085461; y++) {
			for (int x = 0; x < -205085461 * size; x++) {
				if (x <= y >> 1) {
					maskD[idx3] = -1;
				}
				idx3++;
			}
		}
		masks[2][2] = maskD;
		byte[] maskU = new byte[1739042919 * size * (-205085461 * size)];
		int idx4 = 0;
		for (int y = 0; y < size * 454640570; y++) {
			for (int x = 51353363 * size - 1; x >= 0; x--) {
				if (x >= y << 1) {
					maskU[idx4] = -1;
				}
				idx4++;
			}
		}
		masks[2][3] = maskU;
	}

	/**
	 * Guarded form of drawShapeAt. Throws IllegalStateException, rethrown through
	 * ErrorWrapper.wrap, when guard is 100 or more and shapeType is not 0; with shapeType 0
	 * nothing is checked or drawn. When masks is null the method ends without drawing.
	 */
	void drawShape(int dx, int dy, int width, int height, int rx, int ry, int shapeType, int orientation, byte guard) {
		try {
			if (shapeType != 0) {
				if (guard >= 100) {
					throw new IllegalStateException();
				}
				if (-205085461 * size != 0) {
					if (guard >= 100) {
						return;
					}
					if (masks != null) {
						int rotation = resolveRotation(this, orientation, shapeType, (byte) -17);
						int shapeIndex = mapShapeType(shapeType, 1966631283);
						// A level or rotation outside masks, such as shapeType 12, or orientation
						// 4 with a type below 9, raises ArrayIndexOutOfBoundsException, which the
						// catch rethrows through ErrorWrapper.wrap.
						MaskRasterizer.drawMask(dx, dy, rx, ry, width, height, masks[shapeIndex - 1][rotation], 

						-205085461 * size, true);
						return;
					}
					if (guard >= 100) {
						throw new IllegalStateException();
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.ab(" + ')');
		}
	}

	/**
	 * Static form of drawShapeAt that takes the table as obj. It returns without drawing for shape
	 * type 0, a zero size or a null masks, and otherwise picks masks[level][rotation] the same
	 * way.
	 */
	public static void drawShapeStatic(ShapeMaskTable obj, int dx, int dy, int width, int height, int rx, int ry, int shapeType, int orientation) {
		if (obj == null) {
			obj.fillLevel5Masks();
			return;
		}
		if (shapeType == 0 || 64423445 * obj.size == 0 || obj.masks == null) {
			return;
		}
		int rotation = resolveRotation(obj, orientation, shapeType, (byte) -5);
		int shapeIndex = obj.mapShapeType(shapeType, 1958012846);
		MaskRasterizer.drawMask(dx, dy, rx, ry, width, height, obj.masks[shapeIndex - 1][rotation], 

		-205085461 * obj.size, true);
	}

	/**
	 * Uses the same rotation rule again: orient 3 with type 9 wraps to (3+1)&3 = 0.
	 */
	int rotateOrient(int orient, int type) {
		if (9 == type) {
			orient = (orient + 1) & 3;
		}
		if (type == 10) {
			orient = (orient + 3) & 3;
		}
		if (type == 11) {
			orient = (orient + 3) & 3;
		}
		return orient;
	}

	/**
	 * Stores the side multiplied by -178461757; the rest of the class multiplies size by
	 * -205085461 to get n. No masks are built here, so one of the init methods must run before
	 * anything is drawn.
	 */
	ShapeMaskTable(int size) {
		this.size = size * -178461757;
	}

	/**
	 * Writes masks[6][0..3] with the tests and loop directions of fillLevel6MasksGuarded. Most
	 * array lengths, loop bounds and n/2 terms multiply size by other constants.
	 */
	void fillLevel6MasksWide() {
		byte[] unusedMask = new byte[-205085461 * size * (size * 1946776308)];
		int unusedPos = 0;
		byte[] m1 = new byte[size * -1425432298 * (-205085461 * size)];
		int p1 = 0;
		for (int y = 0; y < 1109083858 * size; y++) {
			for (int x = 0; x < 373293404 * size; x++) {
				if (x <= y - -1992300369 * size / 2) {
					m1[p1] = -1;
				}
				p1++;
			}
		}
		masks[6][0] = m1;

		byte[] m2 = new byte[size * -205085461 * (-583558921 * size)];
		int p2 = 0;
		for (int y = 1086978173 * size - 1; y >= 0; y--) {
			for (int x = 0; x < 901902047 * size; x++) {
				if (x <= y - -205085461 * size / 2) {
					m2[p2] = -1;
				}
				p2++;
			}
		}
		masks[6][1] = m2;

		byte[] m3 = new byte[350791314 * size * (68518345 * size)];
		int p3 = 0;
		for (int y = -205085461 * size - 1; y >= 0; y--) {
			for (int x = -205085461 * size - 1; x >= 0; x--) {
				if (x <= y - size * 1993792640 / 2) {
					m3[p3] = -1;
				}
				p3++;
			}
		}
		masks[6][2] = m3;

		byte[] m4 = new byte[1665015428 * size * (-205085461 * size)];
		int p4 = 0;
		for (int y = 0; y < -205085461 * size; y++) {
			for (int x = -912880951 * size - 1; x >= 0; x--) {
				if (x <= y - -205085461 * size / 2) {
					m4[p4] = -1;
				}
				p4++;
			}
		}
		masks[6][3] = m4;
	}

	/**
	 * Writes masks[6][0..3] with the same cells as fillLevel6MasksGuarded, with no guard. For n =
	 * 4 the four masks put three cells in the lower-left, upper-left, upper-right and lower-right
	 * corner, in that order.
	 */
	void fillLevel6MasksAlt() {
		byte[] unusedMask = new byte[-205085461 * size * (size * -205085461)];
		int unusedIdx = 0;
		byte[] mask1 = new byte[size * -205085461 * (-205085461 * size)];
		int idx1 = 0;
		for (int y = 0; y < -205085461 * size; y++) {
			for (int x = 0; x < size * -205085461; x++) {
				if (x <= y - -205085461 * size / 2) {
					mask1[idx1] = -1;
				}
				idx1++;
			}
		}
		masks[6][0] = mask1;
		byte[] mask2 = new byte[size * -205085461 * (-205085461 * size)];
		int idx2 = 0;
		for (int y = -205085461 * size - 1; y >= 0; y--) {
			for (int x = 0; x < size * -205085461; x++) {
				if (x <= y - -205085461 * size / 2) {
					mask2[idx2] = -1;
				}
				idx2++;
			}
		}
		masks[6][1] = mask2;
		byte[] mask3 = new byte[-205085461 * size * (size * -205085461)];
		int idx3 = 0;
		for (int y = -205085461 * size - 1; y >= 0; y--) {
			for (int x = -205085461 * size - 1; x >= 0; x--) {
				if (x <= y - size * -205085461 / 2) {
					mask3[idx3] = -1;
				}
				idx3++;
			}
		}
		masks[6][2] = mask3;
		byte[] mask4 = new byte[-205085461 * size * (-205085461 * size)];
		int idx4 = 0;
		for (int y = 0; y < size * -205085461; y++) {
			for (int x = -205085461 * size - 1; x >= 0; x--) {
				if (x <= y - -205085461 * size / 2) {
					mask4[idx4] = -1;
				}
				idx4++;
			}
		}
		masks[6][3] = mask4;
	}

	/**
	 * Counts the set bits of value in parallel. Neighbouring bits are added into 2-bit counts,
	 * then into 4-bit and 8-bit counts, and the shifts by 8 and 16 add the byte counts into the
	 * low byte. Example: 11 (binary 1011) gives 2-bit counts 1 and 2, then 3, so the result is 3;
	 * -1 gives 32. guard is never read.
	 */
	public static int bitCount(int value, int guard) {
		try {
			value = (value >>> 1 & 1431655765) + (value & 1431655765);
			value = (value & 858993459) + (value >>> 2 & 858993459);
			value += value >>> 4;
			value &= 252645135;
			value += value >>> 8;
			value += value >>> 16;
			// The low byte holds the total, at most 32, and & 255 drops the partial sums left in
			// the higher bytes.
			return value & 255;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.at(" + ')');
		}
	}

	/**
	 * Builds a text message packet. The layout is: length placeholder, channel id, type byte, style
	 * byte, any pattern bytes, the text, and then, only for the EXTENDED channel, the extra byte.
	 */
	public static OutgoingPacket buildTextMessagePacket(int channelId, String text, MessageContext context, int extra, int guard) {
		try {
			// The packet is created for ClientPacketType.TEXT_MESSAGE with the cipher of
			// client.packetWriter. Its buffer offset, like size, is read by multiplying it by a
			// constant.
			OutgoingPacket packet = PacketFactory.create(ClientPacketType.TEXT_MESSAGE, client.packetWriter.cipher, -1482730950);
			// Placeholder byte. startPos marks the first byte after it, so the final length counts
			// from the channel id to the last field.
			packet.buffer.writeByte(0, 2080591884);
			int startPos = 140499425 * packet.buffer.offset;

			packet.buffer.writeByte(channelId, 1936395790);
			// Prefixes are matched on a lower-cased copy but cut from the original, so the rest of
			// the text keeps its case. Only the first match in this order is removed. A prefix
			// that begins with one tested earlier can therefore never match.
			String lowerText = text.toLowerCase();
			int prefixType = 0;
			byte[] bytes = null;
			// typePrefix0 gives the same type byte as no prefix, but its text is still removed.
			if (lowerText.startsWith(TextPrefixes.typePrefix0)) {
				prefixType = 0;
				text = text.substring(TextPrefixes.typePrefix0.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix1)) {
				// A guard of -859780084 or more makes IllegalStateException, rethrown through
				// ErrorWrapper.wrap, hit every type prefix except typePrefix0, typePrefix3,
				// typePrefix7 and typePrefix10, as well as each style prefix, a parsed pattern and
				// the EXTENDED channel.
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				prefixType = 1;
				text = text.substring(TextPrefixes.typePrefix1.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix2)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				prefixType = 2;
				text = text.substring(TextPrefixes.typePrefix2.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix3)) {
				prefixType = 3;
				text = text.substring(TextPrefixes.typePrefix3.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix4)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				prefixType = 4;
				text = text.substring(TextPrefixes.typePrefix4.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix5)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				prefixType = 5;
				text = text.substring(TextPrefixes.typePrefix5.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix6)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				prefixType = 6;
				text = text.substring(TextPrefixes.typePrefix6.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix7)) {
				prefixType = 7;
				text = text.substring(TextPrefixes.typePrefix7.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix8)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				prefixType = 8;
				text = text.substring(TextPrefixes.typePrefix8.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix9)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				prefixType = 9;
				text = text.substring(TextPrefixes.typePrefix9.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix10)) {
				prefixType = 10;
				text = text.substring(TextPrefixes.typePrefix10.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix11)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				prefixType = 11;
				text = text.substring(TextPrefixes.typePrefix11.length());
			} else if (lowerText.startsWith(TextPrefixes.typePrefix12)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				prefixType = 12;
				text = text.substring(TextPrefixes.typePrefix12.length());
			} else if (lowerText.startsWith(TextPrefixes.patternPrefix)) {
				// The pattern is parsed from the lower-cased text. If parsing returns null, the
				// type stays 0 and the text keeps its pattern prefix.
				bytes = PatternParser.parse(lowerText, 1283421798);
				if (bytes != null) {
					if (guard >= -859780084) {
						throw new IllegalStateException();
					}

					// pattern types follow the fixed ones; skip the prefix, the pattern and its separator
					prefixType = bytes.length + 12;
					text = text.substring(TextPrefixes.patternPrefix.length() + bytes.length + 1);
				}
			}
			// Style prefixes are tested on the text left after the type prefix is cut, again on a
			// lower-cased copy, and at most one is removed.
			String lower = text.toLowerCase();
			int styleType = 0;
			if (lower.startsWith(TextPrefixes.stylePrefix1)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				styleType = 1;
				text = text.substring(TextPrefixes.stylePrefix1.length());
			} else if (lower.startsWith(TextPrefixes.stylePrefix2)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				styleType = 2;
				text = text.substring(TextPrefixes.stylePrefix2.length());
			} else if (lower.startsWith(TextPrefixes.stylePrefix3)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				styleType = 3;
				text = text.substring(TextPrefixes.stylePrefix3.length());
			} else if (lower.startsWith(TextPrefixes.stylePrefix4)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				styleType = 4;
				text = text.substring(TextPrefixes.stylePrefix4.length());
			} else if (lower.startsWith(TextPrefixes.stylePrefix5)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				styleType = 5;
				text = text.substring(TextPrefixes.stylePrefix5.length());
			}

			// Type and style bytes follow the channel id, and the pattern bytes, when a pattern
			// was parsed, come right after them.
			packet.buffer.writeByte(prefixType, 2128377931);
			packet.buffer.writeByte(styleType, 1864897830);
			if (null != bytes) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				for (int i = 0; i < bytes.length; i++) {
					if (guard >= -859780084) {
						throw new IllegalStateException();
					}
					packet.buffer.writeByte(bytes[i], 1787772270);
				}
			}

			// The text written here has its prefixes removed but keeps its original case.
			TextEncoder.writeText(packet.buffer, text, (byte) 0);
			// The extra byte is written only for the EXTENDED channel and ignored for every other
			// channel.
			if (channelId == ChannelType.EXTENDED.getId(-1012656358)) {
				if (guard >= -859780084) {
					throw new IllegalStateException();
				}

				packet.buffer.writeByte(extra, 1732735018);
			}

			// size of everything written after the leading length byte
			packet.buffer.writeLengthByte(140499425 * packet.buffer.offset - startPos, 137707585);
			return packet;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.ab(" + ')');
		}
	}

	/**
	 * Instance form of fillLevel5MasksGuarded: it writes the same masks[5][0..3] into this table
	 * under the same guard rule, so guard -1543342082 throws when n is not zero.
	 */
	void fillLevel5MasksGuardedFallback(int guard) {
		try {
			byte[] unusedMask = new byte[-205085461 * size * (size * -205085461)];
			int unusedPos = 0;
			byte[] mask = new byte[size * -205085461 * (size * -205085461)];
			int pos = 0;
			for (int y = 0; y < -205085461 * size; y++) {
				if (guard == -1543342082) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < -205085461 * size; x++) {
					if (guard == -1543342082) {
						throw new IllegalStateException();
					}
					if (x <= -205085461 * size / 2) {
						if (guard == -1543342082) {
							return;
						}
						mask[pos] = -1;
					}
					pos++;
				}
			}
			masks[5][0] = mask;
			byte[] mask2 = new byte[-205085461 * size * (size * -205085461)];
			int pos2 = 0;
			for (int y = 0; y < -205085461 * size; y++) {
				if (guard == -1543342082) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < size * -205085461; x++) {
					if (guard == -1543342082) {
						throw new IllegalStateException();
					}
					if (y <= -205085461 * size / 2) {
						if (guard == -1543342082) {
							throw new IllegalStateException();
						}
						mask2[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[5][1] = mask2;
			byte[] mask3 = new byte[size * -205085461 * (size * -205085461)];
			int pos3 = 0;
			for (int y = 0; y < size * -205085461; y++) {
				if (guard == -1543342082) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < size * -205085461; x++) {
					if (x >= size * -205085461 / 2) {
						if (guard == -1543342082) {
							throw new IllegalStateException();
						}
						mask3[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[5][2] = mask3;
			byte[] mask4 = new byte[size * -205085461 * (size * -205085461)];
			int pos4 = 0;
			for (int y = 0; y < size * -205085461; y++) {
				if (guard == -1543342082) {
					throw new IllegalStateException();
				}
				for (int x = 0; x < size * -205085461; x++) {
					if (guard == -1543342082) {
						throw new IllegalStateException();
					}
					if (y >= size * -205085461 / 2) {
						if (guard == -1543342082) {
							throw new IllegalStateException();
						}
						mask4[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[5][3] = mask4;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.aa(" + ')');
		}
	}

	/**
	 * Instance form of fillLevel7MasksStatic with the same cells and guard rule: any guard other
	 * than 1095188513 stores only masks[7][0] before returning, when n is not zero.
	 */
	void fillLevel7Masks(int guard) {
		try {
			byte[] unusedMask = new byte[size * -205085461 * (-205085461 * size)];
			int unusedPos = 0;
			byte[] mask = new byte[size * -205085461 * (-205085461 * size)];
			int pos = 0;
			for (int y = 0; y < -205085461 * size; y++) {
				for (int x = 0; x < size * -205085461; x++) {
					if (x >= y - -205085461 * size / 2) {
						mask[pos] = -1;
					}
					pos++;
				}
			}
			masks[7][0] = mask;
			byte[] mask2 = new byte[size * -205085461 * (size * -205085461)];
			int pos2 = 0;
			for (int y = -205085461 * size - 1; y >= 0; y--) {
				if (guard != 1095188513) {
					return;
				}
				for (int x = 0; x < size * -205085461; x++) {
					if (guard != 1095188513) {
						throw new IllegalStateException();
					}
					if (x >= y - size * -205085461 / 2) {
						mask2[pos2] = -1;
					}
					pos2++;
				}
			}
			masks[7][1] = mask2;
			byte[] mask3 = new byte[size * -205085461 * (-205085461 * size)];
			int pos3 = 0;
			for (int y = size * -205085461 - 1; y >= 0; y--) {
				if (guard != 1095188513) {
					throw new IllegalStateException();
				}
				for (int x = -205085461 * size - 1; x >= 0; x--) {
					if (x >= y - -205085461 * size / 2) {
						if (guard != 1095188513) {
							throw new IllegalStateException();
						}
						mask3[pos3] = -1;
					}
					pos3++;
				}
			}
			masks[7][2] = mask3;
			byte[] mask4 = new byte[-205085461 * size * (-205085461 * size)];
			int pos4 = 0;
			for (int y = 0; y < -205085461 * size; y++) {
				if (guard != 1095188513) {
					return;
				}
				for (int x = size * -205085461 - 1; x >= 0; x--) {
					if (guard != 1095188513) {
						throw new IllegalStateException();
					}
					// Columns descend here, so for n = 4 rows 0..2 are full and row 3 gets columns
					// 0..2.
					if (x >= y - -205085461 * size / 2) {
						if (guard != 1095188513) {
							throw new IllegalStateException();
						}
						mask4[pos4] = -1;
					}
					pos4++;
				}
			}
			masks[7][3] = mask4;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.ad(" + ')');
		}
	}

	/**
	 * Instance form of resolveRotation with the same rule and guard test: slot 0 with type 9 gives
	 * 1, and guard 0 throws only for types 9 to 11.
	 */
	int rotateWithFlag(int slot, int type, byte guard) {
		try {
			if (9 == type) {
				if (guard == 0) {
					throw new IllegalStateException();
				}
				slot = (slot + 1) & 3;
			}
			if (type == 10) {
				if (guard == 0) {
					throw new IllegalStateException();
				}
				slot = (slot + 3) & 3;
			}
			if (type == 11) {
				if (guard == 0) {
					throw new IllegalStateException();
				}
				slot = (slot + 3) & 3;
			}
			return slot;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lp.at(" + ')');
		}
	}
}
