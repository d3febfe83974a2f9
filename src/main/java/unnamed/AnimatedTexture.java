/*
 * Holds an animated texture read from a stream: a sprite id, a scroll step, a transparency flag, a
 * scroll direction and a speed. Its pixels stay null until a load method fetches the sprite from
 * an archive, applies a brightness to its palette, resamples it to a 64 or 128 square and sets the
 * loaded flag. The reset and drop methods clear both again. Each frame, a scroll method shifts the
 * pixel grid with wraparound into a static scratch buffer and then swaps that buffer with the
 * texture's array, so every instance shares one buffer.
 */
package unnamed;

import net.runelite.api.Texture;

public class AnimatedTexture extends Node implements Texture {

	int spriteId;
	int scrollStep;
	public float scrollV;
	public float scrollU;
	boolean transparent;
	int animationDirection;
	int animationSpeed;
	int[] pixels;

	/**
	 * Direction codes 1 to 4 select a scroll axis and sign; any other value makes the scroll
	 * methods do nothing.
	 */
	static final int DIRECTION_NEG_Y = 1;
	static final int DIRECTION_Y = 2;
	static final int DIRECTION_NEG_X = 3;
	static final int DIRECTION_X = 4;

	boolean loaded = false;
	static int[] scratchPixels;

	/**
	 * Reads two unsigned shorts and then three unsigned bytes in this fixed order, so the stream
	 * layout must match.
	 */
	AnimatedTexture(SpriteDecoder reader) {
		spriteId = reader.readUnsignedShort((short) -13360);
		scrollStep = reader.readUnsignedShort((short) -12436);
		transparent = reader.readUnsignedByte(1224152384) == 1;
		animationDirection = reader.readUnsignedByte(-1097114734);
		animationSpeed = reader.readUnsignedByte(-645195052);
		pixels = null;
	}

	@Override
	public int getAnimationDirection() {
		return animationDirection;
	}

	@Override
	public int getAnimationSpeed() {
		return animationSpeed;
	}

	@Override
	public float getU() {
		return scrollU;
	}

	@Override
	public float getV() {
		return scrollV;
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public int[] getPixels() {
		return pixels;
	}

	@Override
	public void setV(float scrollV) {
		this.scrollV = scrollV;
	}

	@Override
	public void setU(float scrollU) {
		this.scrollU = scrollU;
	}

	/**
	 * Returns false without touching pixels or loaded when the archive has no file for spriteId;
	 * otherwise fills pixels as size*size palette colours and returns true.
	 */
	boolean loadPixels(double brightness, int size, Archive archive) {
		if (Archive.getFile(archive, spriteId, 233483883) == null) {
			return false;
		}
		int pixelCount = size * size;
		pixels = new int[pixelCount];
		SpriteData spriteData = SpriteDecoder.loadSprite(archive, spriteId, (byte) 50);
		spriteData.normalize();
		int[] palette = spriteData.palette;
		for (int index = 0; index < palette.length; index++) {
			// Brightness is applied once per palette entry rather than per pixel, which is cheaper
			// because pixels only index the palette.
			palette[index] = ColorUtil.adjustBrightness(palette[index], brightness);
		}
		byte[] indices = spriteData.indices;
		if (spriteData.width == size) {
			for (int index = 0; index < pixelCount; index++) {
				// The mask turns the signed byte into a palette index from 0 to 255.
				pixels[index] = palette[indices[index] & 0xff];
			}
		} else if (spriteData.width == 64 && size == 128) {
			// upscale a 64x64 sprite to 128x128
			int index = 0;
			for (int row = 0; row < size; row++) {
				for (int col = 0; col < size; col++) {
					// Each source texel covers a 2x2 block; for row 5, col 7 the source index is 3
					// + 2*64 = 131.
					pixels[index++] = palette[indices[(col >> 1) + (row >> 1 << 6)] & 0xff];
				}
			}
		} else {
			// Any other width and size pairing throws, after pixels has already been replaced by a
			// new array and while loaded keeps its previous value.
			if (spriteData.width != 128 || size != 64) {
				throw new RuntimeException();
			}
			// downscale a 128x128 sprite to 64x64
			int index = 0;
			for (int row = 0; row < size; row++) {
				for (int col = 0; col < size; col++) {
					// Every second texel is sampled; for row 5, col 7 the source index is 14 +
					// 10*128 = 1294.
					pixels[index++] = palette[indices[(col << 1) + (row << 1 << 7)] & 0xff];
				}
			}
		}
		return loaded = true;
	}

	/**
	 * Follows the same steps and results as loadPixels.
	 */
	boolean loadPixelsVariant(double brightness, int size, Archive archive) {
		if (Archive.getFile(archive, spriteId, -961930638) == null) {
			return false;
		}
		int pixelCount = size * size;
		pixels = new int[pixelCount];
		SpriteData spriteData = SpriteDecoder.loadSprite(archive, spriteId, (byte) 28);
		spriteData.normalize();
		int[] palette = spriteData.palette;
		for (int index = 0; index < palette.length; index++) {
			palette[index] = ColorUtil.adjustBrightness(palette[index], brightness);
		}
		byte[] indices = spriteData.indices;
		if (spriteData.width == size) {
			for (int index = 0; index < pixelCount; index++) {
				pixels[index] = palette[indices[index] & 0xff];
			}
		} else if (spriteData.width == 64 && size == 128) {
			int index = 0;
			for (int row = 0; row < size; row++) {
				for (int col = 0; col < size; col++) {
					pixels[index++] = palette[indices[(col >> 1) + (row >> 1 << 6)] & 0xff];
				}
			}
		} else {
			if (spriteData.width != 128 || size != 64) {
				throw new RuntimeException();
			}
			int index = 0;
			for (int row = 0; row < size; row++) {
				for (int col = 0; col < size; col++) {
					pixels[index++] = palette[indices[(col << 1) + (row << 1 << 7)] & 0xff];
				}
			}
		}
		return loaded = true;
	}

	/**
	 * Each of these methods nulls pixels and clears loaded together, so isLoaded stays consistent
	 * with getPixels.
	 */
	void resetPixels() {
		pixels = null;
		loaded = false;
	}

	void clearPixels() { pixels = null; loaded = false; }

	void discardPixels() {
		pixels = null;
		loaded = false;
	}

	void dropPixels() {
		pixels = null;
		loaded = false;
	}

	//scroll function -> pixels
	void scrollFrame(int frame) {
		// Shifts the grid by frame times animationSpeed rows or columns from the unscrolled origin
		// only if pixels were already loaded.
		if(this.pixels != null && animationDirection >= DIRECTION_NEG_Y && animationDirection <= DIRECTION_X)
		{
			// One scratch buffer is shared by every texture and is remade when the size differs, so
			// scroll calls must not overlap.
			if(scratchPixels == null || scratchPixels.length != this.pixels.length)
				scratchPixels = new int[this.pixels.length];
			int width;
			// Width is inferred from length: 4096 gives 64 and any other length is taken as 128,
			// so pixels must be 64x64 or 128x128.
			if(this.pixels.length == 4096)
				width = 64;
			else
				width = 128;
			int length = this.pixels.length;
			if(animationDirection == DIRECTION_NEG_Y || animationDirection == DIRECTION_Y)
			{
				// The offset counts whole rows; with width 64, frame 2 and speed 3 it is 384,
				// which is six rows.
				int offset = width * frame * animationSpeed;
				// Masking with length - 1 wraps the index because both lengths are powers of two;
				// with DIRECTION_NEG_Y, index 0 reads (0 - 384) & 4095 = 3712.
				int mask = length - 1;
				if(animationDirection == DIRECTION_NEG_Y)
					offset = -offset;
				for(int index = 0; index < length; index++)
					scratchPixels[index] = this.pixels[index + offset & mask];

			}
			if(animationDirection == DIRECTION_NEG_X || animationDirection == DIRECTION_X)
			{
				// Horizontal scrolling wraps within each row; with offset 6 and width 64, column
				// 60 reads column 66 & 63 = 2 of the same row.
				int offset = frame * animationSpeed;
				int mask = width - 1;
				if(animationDirection == DIRECTION_NEG_X)
					offset = -offset;
				for(int index = 0; index < length; index += width)
				{
					for(int col = 0; col < width; col++)
						scratchPixels[index + col] = this.pixels[index + (col + offset & mask)];

				}

			}
			// swap the scrolled buffer in and keep the old one for reuse
			int[] old = this.pixels;
			this.pixels = scratchPixels;
			scratchPixels = old;
		}
	}

	/**
	 * Performs the same scroll as scrollFrame on this texture.
	 */
	void scrollFrameAlt(int frame) {
		if(this.pixels != null && animationDirection >= DIRECTION_NEG_Y && animationDirection <= DIRECTION_X)
		{
			if(scratchPixels == null || scratchPixels.length != this.pixels.length)
				scratchPixels = new int[this.pixels.length];
			int width;
			if(this.pixels.length == 4096)
				width = 64;
			else
				width = 128;
			int length = this.pixels.length;
			if(animationDirection == DIRECTION_NEG_Y || animationDirection == DIRECTION_Y)
			{
				int offset = width * frame * animationSpeed;
				int mask = length - 1;
				if(animationDirection == DIRECTION_NEG_Y)
					offset = -offset;
				for(int index = 0; index < length; index++)
					scratchPixels[index] = this.pixels[index + offset & mask];

			}
			if(animationDirection == DIRECTION_NEG_X || animationDirection == DIRECTION_X)
			{
				int offset = frame * animationSpeed;
				int mask = width - 1;
				if(animationDirection == DIRECTION_NEG_X)
					offset = -offset;
				for(int index = 0; index < length; index += width)
				{
					for(int col = 0; col < width; col++)
						scratchPixels[index + col] = this.pixels[index + (col + offset & mask)];

				}

			}
			int[] old = this.pixels;
			this.pixels = scratchPixels;
			scratchPixels = old;
		}
	}

	/**
	 * Applies the same scroll to the given texture from a static context, sharing the same scratch
	 * buffer.
	 */
	public static void scrollPixelsStatic(AnimatedTexture texture, int frame) {
		if(texture == null)
			texture.scrollFrameAlt(frame);
		if(texture.pixels != null && texture.animationDirection >= DIRECTION_NEG_Y && texture.animationDirection <= DIRECTION_X)
		{
			if(scratchPixels == null || scratchPixels.length != texture.pixels.length)
				scratchPixels = new int[texture.pixels.length];
			int width;
			if(texture.pixels.length == 4096)
				width = 64;
			else
				width = 128;
			int length = texture.pixels.length;
			if(texture.animationDirection == DIRECTION_NEG_Y || texture.animationDirection == DIRECTION_Y)
			{
				int offset = width * frame * texture.animationSpeed;
				int mask = length - 1;
				if(texture.animationDirection == DIRECTION_NEG_Y)
					offset = -offset;
				for(int index = 0; index < length; index++)
					scratchPixels[index] = texture.pixels[index + offset & mask];

			}
			if(texture.animationDirection == DIRECTION_NEG_X || texture.animationDirection == DIRECTION_X)
			{
				int offset = frame * texture.animationSpeed;
				int mask = width - 1;
				if(texture.animationDirection == DIRECTION_NEG_X)
					offset = -offset;
				for(int index = 0; index < length; index += width)
				{
					for(int col = 0; col < width; col++)
						scratchPixels[index + col] = texture.pixels[index + (col + offset & mask)];

				}

			}
			int[] old = texture.pixels;
			texture.pixels = scratchPixels;
			scratchPixels = old;
		}
	}
}
