package com.ea.sdk;

import java.io.IOException;
import java.io.InputStream;

/**
* Reads resources packed into the data files described by the index file,
* reusing a cached native stream between resources when possible.
*/
public class SDKInputStream extends InputStream implements SDKDebug
{

	// Palette id meaning the image is loaded with its own embedded palette
	public static final int IMAGE_NO_PALETTE = -1;

	/** Log header string. */
	private static String logPrefix = null;

	/** Is the loader initialized? */
	static boolean initialized;

	// The number of data files written to the resources
	private static int dataFileCount;
	// The number of bytes used to represent a data file offset
	private static int bytesPerOffset;

	// The number of locales managed
	private static int extraLocaleCount;
	// The id of the last resource in each data file
	private static int[] lastResourceIds;
	// The size in bytes of the data in each data file target by locale index
	private static int[][] dataFileSizes;

	// The number of resources managed
	private static int resourceCount;
	// For each resource for all locales, does the resource have existing data ?
	private static boolean [][] localeFlags;
	// For each resource, the offset of its default data
	private static int[] defaultOffsets;


	// For each resource, the offsets of its localized data, one per flagged locale
	private static int[][] supplementalOffsets;

	// Current locale.
	private static int currentLocale;

	// Cached native input stream
	private static InputStream cachedStream = null;
	/**
	 * Data file, byte position and locale of the cached stream; compared in the constructor to
	 * decide whether it can be reused.
	 */
	private static int cachedDfi = -1;
	private static int cachedOffset = -1;
	private static int cachedLocale = -1;

	// The palette id tag in all palette representations (converted into bytes)
	private static final byte[] PALETTE_MARKER = {'P', 'L', 'T', 'E'};

	/**
	 * In a release build logPrefix stays null, but every log call is also behind the debug switch.
	 */
	static
	{
		if (SDKConfig.getDebugEnabled())
		{
			logPrefix = "SDKInputStream::";
		}
	}

	// Input stream attributes

	// The resource InputStream
	private InputStream resourceStream;
	// The number of bytes read
	private int bytesRead = 0;
	// The resource offset
	private int resourceOffset;
	// The resource length
	private int resourceLength;
	// The resource data file id
	private int dfi;
	// The locale the resource data was resolved for
	private int locale;
	// The resource path
	private String resourcePath;


	/**
	* Load a resource onto a byte array.
	* If no byte array is given, one of the resource's size is allocated.
	* @param resource The name of of the resource to load.
	* @param data A byte array big enough to fit the resource data, or null.
	* @param offset Where in the byte array to start writing the resource data.
	* @return the filled byte array, or the passed array if the resource could not be read.
	*/
	public static byte [] loadResourceAsByteArray(String resource, byte [] data, int offset)
	{
		try
		{
			InputStream is = null;
			// Counts the bytes first, since the size is not known beforehand, then reopens the
			// resource to copy them.
			if ((is = resource.getClass().getResourceAsStream(resource)) != null)
			{
				int dataSize = 0;
				while (is.read() != -1)
				{
					dataSize++;
				}

				// Only copy non-empty resources
				if (dataSize > 0)
				{
					// A new array starts at 0 whatever offset was passed; a given array must have
					// room for dataSize bytes from offset.
					if (data == null)
					{
						data = new byte [dataSize];
						offset = 0;
					}

					is.close();
					is = resource.getClass().getResourceAsStream(resource);
					// Copies one byte per read call into data starting at offset.
					for (int idx = 0; idx < dataSize; idx += is.read(data, idx + offset, 1))
						;
				}
				is.close();
			}
		}
		catch (IOException ex)
		{
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "::" + "IOException: " + resource, SDKUtils.ERRORLEVEL);
				ex.printStackTrace();
			}
		}
		// An empty or missing resource returns data unchanged, which is null if none was passed.
		return data;
	}

	/**
	* Read a value [size] bytes long in the little endian format.
	*/
	private static int readLittleEndian(InputStream stream, int size) throws IOException
	{
		int value = 0;
		// Example: size 2 with bytes 0x34, 0x12 gives 0x1234.
		int bits = size << 3;
		for (int offset = 0; offset < bits; offset += 8)
		{
			value |= (stream.read() & 0xff) << offset;
		}

		return value;
	}

	/**
	* Sets the locale used to resolve resources.
	* Reads the index file first if the loader is not initialized yet.
	* @param localeId 0 for the default locale, 1 to the extra locale count otherwise.
	* @return true if the locale id is in range, false otherwise.
	*/
	public static boolean setLocale(int localeId)
	{
		if(!initialized)
		{
			initLoader();
		}
		// 0 is the default locale, so the valid range is 0..extraLocaleCount inclusive.
		if ((localeId < 0) || (localeId > extraLocaleCount))
		{
			if(SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "setLocale::locale_id out of bounds: " + localeId,SDKUtils.WARNLEVEL);
			}
			return false;
		}

		currentLocale = localeId;
		if(SDKConfig.getDebugEnabled())
		{
			SDKUtils.log(logPrefix + "setLocale::setting locale_id: " + localeId,SDKUtils.INFOLEVEL);
		}
		return true;
	}

	/**
	* Attemps to read the index file.
	* Initializes the data file table, the locale maps and the resource offsets.
	*/
	private static void initLoader()
	{
		// get a handle to the midlet so we have the classloader
		Object midlet;

		InputStream iStream;

		if(SDKConfig.getDebugEnabled())
		{
			SDKUtils.log(logPrefix + "initLoader::reading the index file",SDKUtils.INFOLEVEL);
			if(initialized)
			{
				SDKUtils.log(logPrefix + "initLoader::initLoader called twice!",SDKUtils.WARNLEVEL);
			}
		}

		midlet = SDKMIDlet.me;

		// ---------------------------------------------------
		// Open the index file.
		iStream = midlet.getClass().getResourceAsStream(new StringBuffer().append("/").append(SDKUtils.resNamespace).append("index").toString());
		// A missing index file makes the first read below throw; the catch leaves the tables unset
		// and the loader still counts as initialized.
		if (iStream == null)
		{
			if(SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "initLoader:: cannot read index file (getResourceAsStream on /index returned null)",SDKUtils.ERRORLEVEL);
			}
		}

		// ---------------------------------------------------
		// Read index file data
		try
		{
			// Index layout: version byte, data file count (2), bytes per offset (1), extra locale
			// count (1), then per data file its last resource id (2), one size per locale and one
			// more offset, then the resource count (2) and per resource a locale map, the default
			// offset and one offset per flagged locale.
			if (SDKConfig.getDebugEnabled())
			{
				// Get the version byte
				byte actual_version = (byte) readLittleEndian(iStream, 1);
				if (actual_version != 0)
				{
					SDKUtils.log(	logPrefix + "initLoader:: index version byte does not match the expected value; required version is: " + 0,SDKUtils.ERRORLEVEL);
				}
			}
			else
			{
				// skip
				readLittleEndian(iStream, 1);
			}

			// Get the data file count
			dataFileCount = readLittleEndian(iStream, 2);

			// Get the number of bytes per offset
			bytesPerOffset = readLittleEndian(iStream, 1);

			// Get the number of extra locales
			extraLocaleCount = readLittleEndian(iStream, 1);

			if(SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "initLoader::dft::dataFileCount: " + dataFileCount,SDKUtils.INFOLEVEL);
				SDKUtils.log(logPrefix + "initLoader::dft::bytesPerOffset: " + bytesPerOffset,SDKUtils.INFOLEVEL);
				SDKUtils.log(logPrefix + "initLoader::dft::extraLocalizationsCount: " + extraLocaleCount,SDKUtils.INFOLEVEL);
			}

			// Allocate as many memory pieces as data files for the last resource id
			lastResourceIds = new int[dataFileCount];
			// Column 0 is the default locale, columns 1..extraLocaleCount the extra ones.
			dataFileSizes = new int[dataFileCount][extraLocaleCount + 1];

			for (int idx = 0; idx < dataFileCount; idx++)
			{
				// Retrieve and store the last resource ids per data file
				lastResourceIds[idx] = readLittleEndian(iStream, 2);
				if(SDKConfig.getDebugEnabled())
				{
					SDKUtils.log(logPrefix + "initLoader::dft::lastResourceIDs[" + idx + "]: " + lastResourceIds[idx],SDKUtils.INFOLEVEL);
				}

				for (int locidx = 0; locidx < extraLocaleCount + 1; locidx++)
				{
					// get the size of the data file for the locale
					dataFileSizes[idx][locidx] = readLittleEndian(iStream, bytesPerOffset);
					if(SDKConfig.getDebugEnabled())
					{
						SDKUtils.log(logPrefix + "initLoader::dft::dataFileSizes[" + idx + "][" + locidx + "]: " + dataFileSizes[idx][locidx],SDKUtils.INFOLEVEL);
					}
				}
				// One more offset per data file, skipped
				readLittleEndian(iStream, bytesPerOffset);
			}

			// Get the number of resources
			resourceCount = readLittleEndian(iStream, 2);
			if(SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "initLoader::ridot::nb_res" + resourceCount,SDKUtils.INFOLEVEL);
			}

			// Construct the resource data offsets table

			// Compute the number of bytes per locale map
			int bytesPerLocaleMap = (extraLocaleCount) / 8;
			// Rounds up: 10 extra locales need a 2-byte map.
			if((extraLocaleCount) % 8 > 0)
			{
				bytesPerLocaleMap++;
			}

			// localeFlags[r][i] is for locale i + 1, since the default locale always has data and
			// has no flag.
			localeFlags = new boolean[resourceCount][extraLocaleCount];
			defaultOffsets = new int[resourceCount];

			// Packed: each row holds only the flagged locales, in locale order, so its length
			// varies per resource.
			supplementalOffsets = new int[resourceCount][];

			for (int idx0 = 0; idx0 < resourceCount; idx0++)
			{
				// -----------------------------------------------
				// Read the locale map, and store locale details.
				int localeMap = readLittleEndian(iStream, bytesPerLocaleMap);

				int localizedResourceCount = 0;
				for (int idx1 = 0; idx1 < extraLocaleCount; idx1++)
				{
					// Bit i of the map flags locale i + 1.
					localeFlags[idx0][idx1] = (localeMap & (1 << (idx1))) != 0;
					if (localeFlags[idx0][idx1])
					{
						localizedResourceCount++;
					}
				}
				// -----------------------------------------------
				// Now, read the resource data offsets (default, then the locales)
				//
				// First, get the default offset
				defaultOffsets[idx0] = readLittleEndian(iStream, bytesPerOffset);
				if(SDKConfig.getDebugEnabled())
				{
					SDKUtils.log(logPrefix + "initLoader::ridot::default_off[" + idx0 + "]: " + defaultOffsets[idx0],SDKUtils.INFOLEVEL);
				}

				int accu = 0;
				supplementalOffsets[idx0] = new int[localizedResourceCount];

				for (int idx = 0; idx < extraLocaleCount; idx++)
				{
					// Some locales aren't supported, check the locale map when reading this
					if (localeFlags[idx0][idx])
					{
						// The offsets follow in the index in the same order as the set bits, so
						// they must be read in this order.
						supplementalOffsets[idx0][accu++] = readLittleEndian(iStream, bytesPerOffset);
						if(SDKConfig.getDebugEnabled())
						{
							SDKUtils.log(logPrefix + "initLoader::ridot::supl_off[" + idx0 + "][" + (accu-1) + "]: " + supplementalOffsets[idx0][accu-1],SDKUtils.INFOLEVEL);
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			if(SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "initLoader:: cannot read index file: " + ex.getMessage(),SDKUtils.ERRORLEVEL);
			}
		}
		// Close the index file (a missing one has no stream to close)
		try
		{
			if (iStream != null)
			{
				iStream.close();
			}
		}
		catch (IOException ex)
		{
		}

		// Set even after a failed read, so the index is never read twice.
		initialized = true;
	}

	/**
	* Resolves a resource id to its data file index, offset, size and locale.
	* Falls back to the default locale when the resource has no data for the current one.
	* The size is the distance to the next resource with data in the same locale,
	* or to the end of the data file's locale section when no such resource
	* follows inside the same data file.
	*/
	private static int[] resolveResource( int resourceId )
	{
		int locale, offset, resourceDfi, size = 0, nextAvailableOffset = 0;

		if ((currentLocale) == 0)
		{
			// Default locale
			locale = 0;
			offset = defaultOffsets[resourceId];
		}
		else if(localeFlags[resourceId][currentLocale-1])
		{
			locale = currentLocale;

			int idx = 0;
			int accu = 0;

			// Counts the flagged locales before this one to find its place in the packed row:
			// flags true, false, true for locales 1..3 put locale 3 at index 1.
			for ( ; idx < locale-1 ; idx++ )
			{
				if (localeFlags[resourceId][idx])
				{
					accu++;
				}
			}
			offset = supplementalOffsets[resourceId][accu];
		}
		else /* fall back to default */
		{
			locale = 0;
			offset = defaultOffsets[resourceId];
		}

		// Figure out the resource's data file.
		resourceDfi = 0;
		for ( int idx = 0; idx < dataFileCount; idx++ )
		{
			// Picks the first file whose id range holds the resource; ids up to lastResourceIds[0]
			// stay in file 0. Example: last ids {9, 20} put resource 15 in file 1 and resource 5
			// in file 0.
			if ( (lastResourceIds[idx] >= resourceId) && (idx > 0) && (lastResourceIds[idx-1]<resourceId))
			{
				resourceDfi = idx;
				break;
			}
		}

		// If the resource is the last resource, then use the data file's
		// locale size minus the resource's offset to compute the size.
		if(resourceId != lastResourceIds[resourceDfi])
		{
			// Walks forward to the next resource with data in the same locale; its offset ends
			// this resource. If none is found, size stays 0.
			for ( int idx2 = (resourceId + 1); idx2 < resourceCount; idx2++ )
			{
				// default locale: the next offset is the next resource's offset.
				if (locale == 0)
				{
					nextAvailableOffset = defaultOffsets[idx2];
					size = nextAvailableOffset - offset;
					break;
				}
				else if(localeFlags[idx2][locale-1])
				{
					// Starts at -1 because the loop also counts this locale's own flag, which is
					// set, giving its packed index.
					int accu = -1;

					for (int idx3 = 0 ; idx3 < locale ; idx3++)
					{
						if (localeFlags[idx2][idx3])
						{
							accu++;
						}
					}

					nextAvailableOffset = supplementalOffsets[idx2][accu];
					size = nextAvailableOffset - offset;
					break;
				}
				// reached the last resource of the data file
				else if(idx2 == (lastResourceIds[resourceDfi]))
				{
					// The last resource of the file has no data in this locale, so the resource
					// runs to the end of the file's locale section.
					size = dataFileSizes[resourceDfi][locale] - offset;
					break;
				}
			}
		}
		else //resource is the last dfi resource
		{
			size = dataFileSizes[resourceDfi][locale] - offset;
		}
		// Order read by the constructor: data file, offset, size, locale.
		return new int[]{resourceDfi,offset,size,locale};
	}

	/**
	* Purge the "speedloader" cache.
	* The cached stream stays open until this method is called
	* or it is replaced when another stream is closed.
	*/
	public static void purgeCache()
	{
		if(SDKConfig.getDebugEnabled())
		{
			SDKUtils.log(logPrefix + "purgeCache:: called",SDKUtils.INFOLEVEL);
		}
		if (cachedStream != null)
		{
			try
			{
				cachedStream.close();
			}
			catch (IOException ex)
			{
			}
			cachedStream = null;
		}
	}

	/**
	* Load a resource into a byte array.
	* @param resourceID The resource id.
	* @return the loaded resource data, or null on failure.
	*/
	public static byte[] loadResourceAsByteArray( int resourceID )
	{
		if(SDKConfig.getDebugEnabled())
		{
			SDKUtils.log(logPrefix + "loadResourceAsByteArray:: Res=" + resourceID ,SDKUtils.INFOLEVEL);
		}
		byte[] dataBuffer = null;
		try
		{
			SDKInputStream resourceStream =
				new SDKInputStream( resourceID );
			// The buffer is exactly the resource size; an empty resource gives an empty array.
			dataBuffer = new byte[ resourceStream.getLength() ];
			resourceStream.read( dataBuffer );
			resourceStream.close(); // hands the native stream to the cache
		}
		catch ( IOException ex )
		{
			if(SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "loadResourceAsByteArray:: IOException when loading resource="+resourceID+"; e.msg: "+ex.getMessage(),SDKUtils.ERRORLEVEL);
			}
			dataBuffer = null;
		}

		return dataBuffer;
	}


	/**
	* Load a resource into an already allocated byte array.
	* @param resourceID The resource id.
	* @param buffer The data buffer to use.
	* @param offset The data write offset.
	* @throws IOException when the resource cannot be read.
	*/
	public static void loadResourceAsByteArray( int resourceID,
		byte[] buffer,
		int offset ) throws IOException
	{
		if(SDKConfig.getDebugEnabled())
		{
			SDKUtils.log(logPrefix + "loadResourceAsByteArray(int, byte[], int):: Res=" + resourceID ,SDKUtils.INFOLEVEL);
			if(buffer == null)
			{
				SDKUtils.log(logPrefix + "loadResourceAsByteArray(int, byte[], int):: Buffer is null" ,SDKUtils.ERRORLEVEL);
			}
			if(offset >= buffer.length || offset < 0)
			{
				SDKUtils.log(logPrefix + "loadResourceAsByteArray(int, byte[], int):: Offset is outside the specified array. Buffer size=" + buffer.length + ", offset=" + offset,SDKUtils.ERRORLEVEL);
			}
		}
		try
		{
			SDKInputStream resourceStream =
				new SDKInputStream( resourceID );
			if(SDKConfig.getDebugEnabled() && resourceStream.getLength() > (buffer.length - offset))
			{
				SDKUtils.log(
					logPrefix + "loadResourceAsByteArray(int, byte[], int):: The byte array passed as a parameter" +
					" is not big enough to hold the entire resource starting with the offset specified. Only the first " + (buffer.length - offset) + " bytes will be read.",SDKUtils.WARNLEVEL);
			}
			// Reads at most the room left after offset; a resource too big is cut short, warned
			// about only in a debug build.
			resourceStream.read( buffer, offset, Math.min(resourceStream.getLength(), buffer.length - offset));
			resourceStream.close(); // hands the native stream to the cache
		}
		catch ( IOException ex )
		{
			if(SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "loadResourceAsByteArray:: IOException when loading resource="+resourceID+"; e.msg: "+ex.getMessage(),SDKUtils.ERRORLEVEL);
			}
			throw ex;
		}
	}


	/**
	* Load a resource into an SDKImage object.
	* @param imageID The resource id.
	* @return the image, or null on failure.
	*/
	public static SDKImage loadImageObject( int imageID )
	{
		if(SDKConfig.getDebugEnabled())
		{
			SDKUtils.log(logPrefix + "loadImageObject:: Image=" + imageID,SDKUtils.INFOLEVEL);
		}

		SDKImage image = null;
		try
		{
			// Catches Throwable, so an out-of-memory error while decoding also yields null rather
			// than propagating.
			SDKInputStream resourceStream = new SDKInputStream( imageID );
			image = resourceStream.readImage();
			resourceStream.close();
		}
		catch ( Throwable ex )
		{
			if(SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "loadImageObject:: IOException when loading image="+imageID+"; e.msg: "+ex.getMessage(),SDKUtils.ERRORLEVEL);
			}
			image = null;
		}

		return image;
	}

	/**
	* Same as loadImageObject, but it changes the palette of the image before creation.
	* @param palResID the palette resource id to use (-1 to use the image's own palette).
	*/
	public static SDKImage loadImageObjectWithPalette( int imageID,
		int palResID )
	{
		// A single-palette call is the array call with one entry.
		SDKImage[] images = loadImageObjectWithPalette( imageID, new int[]{palResID} );
		return images == null ? null : images[0];
	}


	/**
	* Same as above, but for multiple palettes sets.
	* @param palResIDs Palettes ids (if -1, will load the image with its default palette embedded in it).
	*/
	public static final SDKImage[] loadImageObjectWithPalette( int imageID, int[] palResIDs )
	{
		if(SDKConfig.getDebugEnabled())
		{
			SDKUtils.log(logPrefix + "loadImageObjectWithPalette(int, int[]):: Image=" + imageID,SDKUtils.INFOLEVEL);
			StringBuffer sb = new StringBuffer();
			for (int idx = 0; idx < palResIDs.length; idx++)
			{
				sb.append(palResIDs[idx] + " ");
				if (idx < palResIDs.length - 1)
				{
					if (palResIDs[idx] > palResIDs[idx+1])
					{
						SDKUtils.log(logPrefix + "loadImageObjectWithPalette(int, int[])::" + " Palette IDs are not in order. Performance will not be optimal.",SDKUtils.WARNLEVEL);
					}
				}
			}
			sb.append(")");

			SDKUtils.log(logPrefix + "loadImageObjectWithPalette(int, int[])::palResIDs: " + sb.toString(),SDKUtils.INFOLEVEL);
		}

		try
		{
			SDKInputStream resourceStream =
				new SDKInputStream( imageID );

			// The image bytes are read once and patched in place for each palette.
			byte[] dataBuffer = new byte[ resourceStream.getLength() ];

			resourceStream.read( dataBuffer );
			resourceStream.close();

			// Set the new palette in the image
			SDKImage[] images = new SDKImage[palResIDs.length];

			// Images with their own palette are built first, before any palette copy changes
			// dataBuffer.
			for (int idx = 0; idx < images.length; idx++)
			{
				if (palResIDs[idx] == IMAGE_NO_PALETTE)
				{
					images[idx] = SDKUtils.createImage( dataBuffer, 0, dataBuffer.length );
				}
			}

			// Each paletted image is decoded right after its palette is copied in, since the next
			// palette overwrites the same bytes. Ascending palette ids let the cached stream be
			// reused.
			for (int idx = 0; idx < images.length; idx++)
			{
				if (palResIDs[idx] != IMAGE_NO_PALETTE)
				{
					SDKInputStream paletteStream = new SDKInputStream( palResIDs[idx] );
					byte[] palBuffer = new byte[ paletteStream.getLength() ];
					paletteStream.read( palBuffer );
					paletteStream.close();

					// Look for the sequence of characters 'PLTE' in the image;
					// stops at the last searched position if none is found
					int palette_offset = 0;
					// If no marker is found the search stops at length - 4, and the palette is
					// still copied just before that position.
					while ((palette_offset < dataBuffer.length - 4) &&
						!((dataBuffer[palette_offset] == PALETTE_MARKER[0]) &&
						(dataBuffer[palette_offset + 1] == PALETTE_MARKER[1]) &&
						(dataBuffer[palette_offset + 2] == PALETTE_MARKER[2]) &&
						(dataBuffer[palette_offset + 3] == PALETTE_MARKER[3])))
					{
						palette_offset++;
					}

					// Step back over the four bytes preceding the marker
					palette_offset -= 4;

					// The palette resource starts with the four bytes before 'PLTE' (the PNG chunk
					// length) and overwrites the chunk in place, so it must be exactly as long as
					// the chunk it replaces.
					System.arraycopy( palBuffer, 0, dataBuffer, palette_offset, palBuffer.length );
					images[idx] = SDKUtils.createImage( dataBuffer, 0, dataBuffer.length );
				}
			}

			return images;
		}
		catch ( IOException ex )
		{
			if(SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "loadImageObjectWithPalette(int, int[]):: IOException, ex.msg: "+ex.getMessage(),SDKUtils.ERRORLEVEL);
			}
		}
		return null;
	}


	/**
	* Construct a new InputStream from an existing resource.
	* Reuses the cached native stream when it is on the same data file and locale
	* and not past the resource offset; otherwise opens the data file and
	* skips to the resource.
	* @param resourceID A resource identifier.
	*/
	public SDKInputStream(int resourceID ) throws IOException
	{
		super();
		if(SDKConfig.getDebugEnabled())
		{
			SDKUtils.log(logPrefix + "constructor::new stream requested on resource " + resourceID,SDKUtils.INFOLEVEL);
		}
		if(!initialized)
		{
			initLoader();
		}

		// ---------------------------------------------------
		// Resource position
		int[] resourcePosition = resolveResource( resourceID );

		dfi 			= resourcePosition[0];
		resourceOffset  = resourcePosition[1];
		resourceLength  = resourcePosition[2];
		locale          = resourcePosition[3];
		if(SDKConfig.getDebugEnabled())
		{
			SDKUtils.log(logPrefix + "constructor::res_dfi: " + dfi,SDKUtils.INFOLEVEL);
			SDKUtils.log(logPrefix + "constructor::res_offset: " + resourceOffset,SDKUtils.INFOLEVEL);
			SDKUtils.log(logPrefix + "constructor::res_length: " + resourceLength,SDKUtils.INFOLEVEL);
			SDKUtils.log(logPrefix + "constructor::res_locale: " + locale,SDKUtils.INFOLEVEL);
		}

		// ---------------------------------------------------
		// Open-up the underlying file, OR check in the cache to see if we
		// have already an open, compatible stream.

		// Constructs the resouce Path
		resourcePath = new StringBuffer().append("/").append(SDKUtils.resNamespace).append("df").append(dfi).append("_").append(locale).toString();

		// A stream can only move forward, so it is reusable only on the same file and locale and
		// when not already past the resource.
		if (cachedStream != null && dfi == cachedDfi && cachedLocale == locale &&
			cachedOffset <= resourceOffset)
		{
			// There is a cached stream, and it is compatible.
			if(SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "constructor:: Reusing a native stream on file " + resourcePath,SDKUtils.INFOLEVEL);
			}
			resourceStream = cachedStream;
			// Taken out of the cache so no other stream can read from it at the same time.
			cachedStream = null;
			// Moves forward from where the last resource stopped reading to this resource's start.
			SDKUtils.skipNative(resourceStream, resourceOffset - cachedOffset);
		}
		else
		{
			// No cached stream or the stream is not compatible (not before resource offset)
			resourceStream =
				SDKMIDlet.me.getClass().getResourceAsStream(resourcePath);

			if(SDKConfig.getDebugEnabled())
			{
				SDKUtils.log(logPrefix + "constructor:: Opening a new native stream on file " + resourcePath,SDKUtils.INFOLEVEL);
			}

			// ---------------------------------------------------
			// Skip to offset
			if (resourceOffset > 0)
			{
				// Example path for data file 2 in the default locale: "/" + resNamespace +
				// "df2_0".
				SDKUtils.skipNative(resourceStream, resourceOffset);
			}
		}

		// We havent read anything yet.
		bytesRead = 0;
	}


	/**
	* Close the input stream.
	* The underlying stream is not closed but kept in the cache, together with
	* its data file, locale and current offset, so the next resource can reuse it.
	*/
	public void close() throws IOException
	{
		// If another stream is already cached, close it.
		if (cachedStream != null)
		{
			// The same stream can already be the cached one, for example after two close calls; it
			// must not be closed then.
			if (cachedStream != resourceStream)
			{
				cachedStream.close();
			}
		}

		// After close this object must not be read from, since the next resource may take over the
		// same native stream.
		cachedStream = resourceStream;
		cachedDfi = dfi;
		// The native stream sits at the start plus the bytes read, which the next constructor uses
		// to work out how far to skip.
		cachedOffset = resourceOffset + bytesRead;
		cachedLocale = locale;
	}

	/**
	* Read a byte from the Stream.
	*/
	public int read() throws IOException
	{
		// The native stream runs on into the next resource, so the counter alone marks this
		// resource's end.
		if (bytesRead >= resourceLength)
		{
			// Signals the end of a resource
			return -1;
		}

		// Updates the read counter accordingly
		bytesRead++;
		return resourceStream.read();
	}

	/**
	* Read all bytes available from the InputStream to a byte buffer.
	* Return value is either number of bytes read, or -1 (end of resource).
	*/
	public int read(byte[] buffer) throws IOException
	{
		if(buffer == null && SDKConfig.getDebugEnabled())
		{
			SDKUtils.log(logPrefix + "read(byte[]):: Buffer is null",SDKUtils.ERRORLEVEL);
		}
		return read(buffer, 0, buffer.length);
	}

	/**
	* Read bytes from the Stream, and store them in the passed buffer.
	* Limits the read requests to fit within the resource length.
	* Return value is either number of bytes read, or -1 (end of resource).
	*/
	public int read(byte[] buffer, int offset, int length) throws IOException
	{
		if(buffer == null && SDKConfig.getDebugEnabled())
		{
			SDKUtils.log(logPrefix + "read(byte[],int,int):: Buffer is null",SDKUtils.ERRORLEVEL);
		}

		if (bytesRead >= resourceLength)
		{
			// Signals the end of a resource
			return -1;
		}

		int bytesProcessed = length;

		// Dont allow to read more than resource length
		if( bytesRead + bytesProcessed > resourceLength )
		{
			// Example: length 100, resourceLength 60, bytesRead 50 reads only 10.
			bytesProcessed = resourceLength - bytesRead;
		}

		// Uses native read.
		int result = SDKUtils.readBytesNative(resourceStream, buffer, offset, bytesProcessed);

		// Updates the read counter accordingly
		if (result != -1)
		{
			bytesRead += result;
		}

		return result;
	}

	/**
	* Read 16 bit value from input stream (Little Endian).
	*/
	public short readShort() throws IOException
	{
		// Example: bytes 0x34, 0x12 give 0x1234.
		return (short) ((read() & 0xFF) | ((read() & 0xFF) << 8));
	}

	/**
	* Read 16 bit value from input stream (Big Endian).
	*/
	public short readShortBE() throws IOException
	{
		return (short) (((read() & 0xFF) << 8) | (read() & 0xFF));
	}

	/**
	* Read 32 bit value from input stream (Little Endian).
	*/
	public int readInt() throws IOException
	{
		return read() | (read() << 8) | (read() << 16) | (read() << 24);
	}

	/**
	* Read 32 bit value from input stream (Big Endian).
	*/
	public int readIntBE() throws IOException
	{
		return ((read() & 0xFF) << 24) | ((read() & 0xFF) << 16) |
			((read() & 0xFF) << 8) | (read() & 0xFF);
	}

	/**
	* Read a little endian value of the given number of bytes.
	*/
	public int readNum( int byteCount ) throws IOException
	{
		// read() already counts the bytes it consumes
		return readLittleEndian(this, byteCount);
	}

	/**
	* Read the rest of the resource as an Image.
	* It is up to the calling application to make
	* sure that the resource is actually an Image.
	*/
	public SDKImage readImage()
	throws IOException
	{
		return SDKUtils.createImage(this);
	}

	/**
	* Returns the length of the InputStream (in Bytes).
	*/
	public int getLength()
	{
		return resourceLength;
	}

	/**
	* Returns the number of bytes left in the resource.
	*/
	public int available()
	{
		return resourceLength - bytesRead;
	}

	/**
	* Skip the passed number of bytes on the underlying stream.
	*/
	public long skip(long n) throws IOException
	{
		// Adds only bytes actually skipped, so read still stops at the resource end.
		long result = SDKUtils.skipNative(resourceStream, n);
		if (result > 0)
		{
			bytesRead += result;
		}

		return result;
	}

	/**
	* Reset the read operations to the beginning of the resource.
	* Reopens the data file and skips to the resource offset.
	*/
	public void reset() throws IOException
	{
		// Close the stream and open a new one right away !
		resourceStream.close();
		// The native stream cannot be assumed to support mark/reset, so the data file is reopened.
		resourceStream =
			SDKMIDlet.me.getClass().getResourceAsStream(resourcePath);

		SDKUtils.skipNative(resourceStream, resourceOffset);

		// Restarts the count so the whole resource can be read again.
		bytesRead = 0;

	}
}
