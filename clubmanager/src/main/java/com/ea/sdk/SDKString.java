package com.ea.sdk;

/**
 * The internal SDK String class, optimized for use in the SDK code.
 *
 *
 * In ASCII Mode, enhanced functionality is enabled for the 0x80->0xFF block
 * which may be recognized by some SDK methods.  In UTF-16 mode, a normal UTF-16BE
 * string is represented.
 *
 * Note!  This class occasionally uses package access to its fields.
 */
public class SDKString implements SDKDebug
{
    /**
     * Both values fit in the low 7 bits of flags, leaving bit 7 for the mutable flag.
     */
    public static final int CHAR_ENCODING_UTF16BE = 0x0;

    public static final int CHAR_ENCODING_ASCII   = 0x1;

    /**
     * Field access is PACKAGE LEVEL.
     */
    byte[] data;

    /**
     * Byte position in data where character 0 starts; trim and substring move it without copying.
     */
    int offset;

    /**
     * Counted in characters, not bytes, and held in a short, so it cannot exceed 32767.
     */
    short length;

    /**
     * Contains the string encoding in the last 7 bits.
     * Bit 7 of the field will indicate if the string is mutable.
     */
    byte flags;

    /**
     * Lazy instantiation of byte array used to format
     * integers via SDKString.append(int).
     */
    private byte digitBuffer[];

    /**
     * Set only when debug is enabled; every use sits inside a debug check.
     */
    static private String LOG_PREFIX = null;
    static
    {
        if (SDKConfig.getDebugEnabled())
        {
            LOG_PREFIX = "SDKString::";
        }
    }

    /**
     * Utility helper used to convert (potentially between two different encodings).
     * NOTE: Copies srcCount characters of data from src (beginning at byte index srcStart)
     * to dest (beginning at byte index dstStart).
     * Returns number of bytes written to destination.
     * Supported conversions are between the same encoding, and ASCII->UTF-16BE
     * including the enhanced ASCII conversion described in the class's docs.
     */
    private static int convertBytes(byte[] src, int srcStart, byte[] dest, int dstStart,
                                    short srcCount, int srcEncoding, int dstEncoding)
    {
        // Copies srcCount characters and returns the bytes written: twice srcCount for a UTF-16BE
        // destination, else srcCount. The converting loop reads one byte per source character and
        // writes two; bytes are masked to 0..255 first, so 0x41 becomes 0x00 0x41, and values
        // above 0x7F go through iso2utf. Equal encodings use one arraycopy.
        int numDestBytes;
        short tempChar;

        if (SDKConfig.getDebugEnabled())
        {
            // Make sure that the copy from encoding to encoding can be done.
            if (srcEncoding != dstEncoding && srcEncoding != CHAR_ENCODING_ASCII && dstEncoding != CHAR_ENCODING_UTF16BE)
            {
                // Should never be reached!
                SDKUtils.log(LOG_PREFIX + "convertBytes::method " +
                           "does not support copy from encoding: " + srcEncoding +
                           " to encoding: " + dstEncoding + "; please contact the SDK team " +
                           "as this scenario should be protected in all public methods!",
                            SDKUtils.ERRORLEVEL);
            }
        }

        // Determine how many bytes we expect to write,
        // factoring for src/dest encoding
        numDestBytes = (dstEncoding == CHAR_ENCODING_UTF16BE ?
                       srcCount << 1 : srcCount);

        // This may be an encoding conversion, or a direct copy.
        if ((srcEncoding != dstEncoding) && (srcEncoding != CHAR_ENCODING_ASCII || dstEncoding == CHAR_ENCODING_UTF16BE))
        {
            // Convert data.
            for (int i = srcStart; i < srcStart + srcCount; i++)
            {
                // Unsigned byte conversion:
                if ((tempChar = (short)(0xFF & src[i])) > 0x7F)
                {
                    // Upconv+out of enh-ASCII block, map back to a position in the Unicode block
                    tempChar = SDKUtils.iso2utf(tempChar);
                }

                // Written big-endian.
                dest[dstStart++] = (byte)(tempChar >> 8);
                dest[dstStart++] = (byte)(tempChar);
            }
        }
        else
        {
            // Encoding-compatible copy+paste.
            System.arraycopy(src, srcStart, dest, dstStart, numDestBytes);
        }

        return numDestBytes;
    }

    /**
     * Empty constructor, can be used by helper methods where we need
     * to prepare a string for return prior to allocating and populating
     * it's data[] field.
     */
    public SDKString()
    {
        // do nothing.
    }

    /**
     * Standard construction:
     * ASCII mode from a string of 7-bit characters.
     */
    public SDKString(String s)
    {
        flags = CHAR_ENCODING_ASCII;
        offset = 0;
        // The result is ASCII and not mutable; each char keeps only its low 8 bits.
        length = (short) s.length();
        data = new byte[length];

        for (int i = 0; i < length; i++)
        {
            data[i] = (byte) s.charAt(i) ;

            if (s.charAt(i) > 0x7F && SDKConfig.getDebugEnabled())
            {
                SDKUtils.log(LOG_PREFIX + "constructor::char: " + s.charAt(i) +
                           " at index: " + i + " of String: " + s + " is above ASCII range, it's representation is undefined!",
                            SDKUtils.WARNLEVEL);
            }
        }
    }

    /**
     * UTF16BE ONLY construction
     */
    public SDKString(char[] initChar, int offset , int length)
    {
        flags = CHAR_ENCODING_UTF16BE;
        // The characters are copied into a new array, so the source offset does not carry over.
        this.offset = 0;
        this.length = (short)length;
        data = new byte[length<<1];

        for (int i = 0; i < length; i++)
        {
            // Each char is stored high byte first; 0x00E9 becomes 0x00 0xE9.
            data[i<<1] = (byte)(initChar[offset + i] >> 8);
            data[(i<<1)+1] = (byte)(initChar[offset + i]);
        }
    }

    /**
     * Construction used when we need a string to act as a preallocated buffer.
     * Set capacity as much as you feel necessary.
     * The low 7 bits of flags hold the encoding (UTF-16BE or ASCII);
     * bit 7 indicates that the string buffer may be appended to.
     */
    public SDKString(int cap, int encoding)
    {
        if (SDKConfig.getDebugEnabled())
        {
            SDKUtils.log(LOG_PREFIX + "constructor::creating an empty " +
                       "SDKString for use as a buffer w/ capacity: " + cap + " ,encoding: " + encoding,
                       SDKUtils.INFOLEVEL);
        }

        // Initialize flag to EMPTY string mutable.
        flags = (byte)(0x80 | encoding);
        // cap is in characters; a UTF-16BE buffer of cap 10 gets 20 bytes.
        data = new byte[encoding == CHAR_ENCODING_UTF16BE ? cap << 1 : cap];
        offset = 0;
        length = 0;
    }

//--------------------- Fun with strings!-------------------

    /**
     * Does this string buffer support modification?  If it does, append may be called on it.
     * @return Returns true iff append may be called on the string.
     */
    public boolean isMutable()
    {
        // flags is a signed byte, so bit 7 is tested by mask rather than by comparing the value.
        if ((flags & 0x80) != 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Append an SDKString onto this.
     * Automatically converts between ENHANCED_ASCII and UTF-16 as needed.
     * Can be used to get UTF-16 OUT of ASCII and into a UTF-16BE str.
     * If this string is not mutable, nothing is appended and control
     * simply goes back to the caller (with a debug error).
     */
    public SDKString append(SDKString str)
    {
        final String logI = "append::";
        int encoding, strEncoding, numStartBytes, bytesInSrcStr;

        if (SDKConfig.getDebugEnabled())
        {
            SDKUtils.log(LOG_PREFIX + logI +
                       "appending str: " + str.toString() + " onto this: " + this.toString(),
                       SDKUtils.INFOLEVEL);
        }

        if (!this.isMutable())
        {
            if (SDKConfig.getDebugEnabled())
            {
                SDKUtils.log(LOG_PREFIX + logI +
                           "this is not a mutable SDKString, cannot append. " +
                           "To create a mutable (buffer) SDKString, use SDKString(int,int)",
                           SDKUtils.ERRORLEVEL);
            }

            return this;
        }

        encoding = (this.getEncoding());
        strEncoding = (str.getEncoding());

        // With two encodings, this rejects only a UTF-16BE string appended onto an ASCII buffer;
        // ASCII onto UTF-16BE converts and equal encodings copy.
        if (strEncoding != encoding && strEncoding != CHAR_ENCODING_ASCII && encoding != CHAR_ENCODING_UTF16BE)
        {
            // Only ASCII may be appended onto a string of another encoding.
            if (SDKConfig.getDebugEnabled())
            {
                SDKUtils.log(LOG_PREFIX + logI +
                           "unable to append SDKString w/ encoding: " + strEncoding +
                           " onto SDKString w/ encoding: " + encoding,
                           SDKUtils.ERRORLEVEL);
            }

            return this;
        }

        // Byte position of the current end, including offset, in this buffer's encoding.
        numStartBytes = this.offset + (encoding == CHAR_ENCODING_UTF16BE ? (this.length << 1) : this.length);

        if (SDKConfig.getDebugEnabled())
        {
            // Counted in the destination encoding because ASCII characters widen to two bytes when
            // written into UTF-16BE.
            bytesInSrcStr = str.length * (encoding == CHAR_ENCODING_UTF16BE ? 2 : 1);

            if (numStartBytes + bytesInSrcStr > data.length)
            {
                SDKUtils.log(LOG_PREFIX + logI +
                           "buffer overflow; this buffer has size(bytes): " + data.length + " , and contained: " + numStartBytes +
                           " bytes" + " prior to appending str: " + str.toString() + " containing " + bytesInSrcStr + " bytes",
                           SDKUtils.ERRORLEVEL);
            }
        }

        // Outside debug builds nothing checks capacity; overflowing data throws
        // ArrayIndexOutOfBoundsException from the copy.
        convertBytes(str.data, str.offset, this.data, numStartBytes, str.length, strEncoding, encoding);

        this.length += str.length;

        return this;
    }

    /**
     * Append an JAVA String onto this.
     * Automatically converts between ENHANCED_ASCII and UTF-16 as needed.
     */
    public SDKString append(String str)
    {
        final String logI = "append::";
        short numStartBytes;

        if (SDKConfig.getDebugEnabled())
        {
            SDKUtils.log(LOG_PREFIX + logI +
                       "appending JAVA str: " + str + " onto this: " + this.toString(),
                       SDKUtils.INFOLEVEL);
        }

        if (!this.isMutable())
        {
            if (SDKConfig.getDebugEnabled())
            {
                SDKUtils.log(LOG_PREFIX + logI +
                           "append called on an immutable SDKString",
                           SDKUtils.ERRORLEVEL);
            }

            return this;
        }

        numStartBytes = this.length;

        // Length is raised before the writes because setCharAt's debug bounds check rejects any
        // index at or past length().
        this.length += str.length();

        for (int i = 0; i < str.length(); i++)
        {
            setCharAt(numStartBytes + i, str.charAt(i));
        }

        return this;
    }

    /**
     * Appends the string representation(in the local encoding) of the
     * passed integer.
     * See: J2SE  java.lang.Integer.toString(int), same # of digit rules apply.
     */
    public SDKString append(int i)
    {
        final String logI = "append::";
        int startIndex, encoding, appendOffset;
        short appendedStringLength;
        long lConv;

        if (SDKConfig.getDebugEnabled())
        {
            SDKUtils.log(LOG_PREFIX + logI +
                       "appending int: " + i + " onto this: " + this.toString(),
                       SDKUtils.INFOLEVEL);
        }

        if (!this.isMutable())
        {
            if (SDKConfig.getDebugEnabled())
            {
                SDKUtils.log(LOG_PREFIX + logI +
                           "append called on an immutable SDKString",
                           SDKUtils.ERRORLEVEL);
            }

            return this;
        }

        if (digitBuffer == null)
        {
            // Sign plus up to 10 digits for a 32-bit int.
            digitBuffer = new byte[11];
        }

        // All 11 slots are written on every call, with leading zeros, and startIndex ends at the
        // leftmost non-zero digit. It starts at 10 so that an input of 0 still yields the single
        // digit "0". Example: -305 fills slots 8..10 with '3','0','5', so startIndex is 8.
        startIndex = 10;
        // The value is widened to long before negating, because negating Integer.MIN_VALUE in int
        // arithmetic leaves it negative; as a long it becomes 2147483648, which still fits the 10
        // digit slots.
        lConv = i;

        if (i < 0)
        {
            lConv = -lConv;
        }

        // Consume digits in LSD->MSD for modulo
        for (int j = 10; j >= 0; j--)
        {
            // Strip LSD
            digitBuffer[j] = (byte) (0x30 | (lConv % 10));
            lConv /= 10;

            if (digitBuffer[j] != 0x30)
            {
                startIndex = j;
            }
        }

        // Prepend sign if needed.
        if (i < 0)
        {
            // Slot 0 is free for the sign even for the widest value: 2147483648 uses slots 1..10.
            startIndex--;
            digitBuffer[startIndex] = 0x2D;
        }

        // Continuing the example, the sign goes into slot 7 and 11 - 7 = 4 characters, "-305", are
        // appended.
        appendedStringLength = (short)(11 - startIndex);

        // Convert digit rep of length from ASCII->native, write to this.data
        // Copy-paste; we are guaranteed that the digit buffer is in ASCII.
        encoding = getEncoding();
        // No capacity check is made here, so the digits must fit in data past the current end, or
        // the copy throws.
        appendOffset = this.offset + ((encoding == CHAR_ENCODING_UTF16BE) ?
                                      (this.length << 1) : this.length);
        convertBytes(digitBuffer, startIndex,
                     data, appendOffset,
                     appendedStringLength,
                     CHAR_ENCODING_ASCII,
                     encoding);

        this.length += appendedStringLength;

        return this;
    }

    /**
     * Set a character (j2me api).
     */
    public void setCharAt(int index, char c)
    {
        final String logI = "setCharAt::";
        short tempChar;
        int i;

        // Will only need to check flags once here:
        if (!this.isMutable())
        {
            if (SDKConfig.getDebugEnabled())
            {
                SDKUtils.log(LOG_PREFIX + logI +
                           "this method cannot be called on an immutable" +
                           "SDKString.  To create a mutable (buffer) SDKString, use SDKString(int,int)",
                           SDKUtils.ERRORLEVEL);
            }

            return;
        }

        if (SDKConfig.getDebugEnabled())
        {
            SDKUtils.log(LOG_PREFIX + logI +
                       "setting the char at index: " + index + " of SDKString (mutable): " + this.toString() + " to: " + c,
                       SDKUtils.INFOLEVEL);

            // The check is against length, not capacity, so indexes past the current length are
            // rejected in debug builds.
            if (index >= this.length() || index < 0)
            {
                SDKUtils.log(LOG_PREFIX + logI +
                           "index out of bounds: " + index + " , this.length(): " + this.length(),
                           SDKUtils.ERRORLEVEL);
            }
        }

        tempChar = (short)c;

        int encoding = getEncoding();

        // An ASCII buffer stores one byte, so characters above 0x7F are mapped into the enhanced
        // block first.
        if (tempChar > 0x7F && encoding != CHAR_ENCODING_UTF16BE)
        {
            // Convert down into the enh-ascii block
            tempChar = SDKUtils.utf2iso(tempChar);
        }

        // offset is in bytes while index is in characters.
        i = offset + (encoding == CHAR_ENCODING_UTF16BE ? index << 1 : index);

        if (encoding == CHAR_ENCODING_UTF16BE)
        {
            data[i++] = (byte)(tempChar >> 8);
        }

        data[i] = (byte)(tempChar);

        return;
    }

    /**
     * Return the char at the given index, mapping the enhanced-ASCII
     * block back to Unicode if needed.
     */
    public char charAt(int index)
    {
        int encoding = getEncoding();
        short tempChar;

        tempChar = rawAt(index);

        // In enh-ASCII block + ASCII encoding, map the character back
        if (tempChar > 0x7F && encoding != CHAR_ENCODING_UTF16BE)
        {
            // Upconv+out of enh-ASCII block, map back to a position in the Unicode block
            return (char)SDKUtils.iso2utf(tempChar);
        }

        // Casting a negative short to char restores the full 16-bit value.
        return (char)tempChar;
    }

    /**
     * Return the raw, unconverted character value at the given index,
     * for use with byte parsing/comparision in the SDK.
     */
    final short rawAt(int index)
    {
        int encoding = getEncoding();
        int i;

        if (encoding == CHAR_ENCODING_UTF16BE)
        {
            i = this.offset + (index << 1);
            // Bytes are masked so sign extension does not corrupt the combined value; values of
            // 0x8000 and up come back as negative shorts.
            return (short)(((data[i] & 0xFF) << 8) | (data[i+1] & 0xFF));
        }
        else
        {
            // The mask keeps enhanced-block bytes in 0x80..0xFF instead of negative.
            return (short)(data[offset+index] & 0xFF);
        }
    }

    /**
     * Replaces each '\' followed by '0'-'Z' with the SDKString at
     * replcmnts[char - '0']; a doubled '\' yields a single '\'.
     *
     * Automatically converted enhanced-ASCII strings to UTF16 strings if needed.
     */
    public SDKString replace(SDKString[] replcmnts)
    {
        final String logI = "replace::";
        short start, length;
        int sPtr;
        SDKString rslt;

        rslt = new SDKString();

        // Start with this string's encoding; the result becomes UTF-16BE
        // if any replacement string has an incompatible encoding.
        rslt.flags = (byte)(this.flags & 0x7F);
        // The mutable bit is masked off above, so the result never accepts append.
        rslt.offset = 0;

        // Estimate length of resulting string
        sPtr = 0;

        // The estimate assumes each non-null replacement is used once and removes its
        // two-character marker. Example: "Hi \0" (5 chars) with "Bob" (3 chars) gives 5 + 1 = 6
        // characters.
        for (int i = 0; i < replcmnts.length; i++)
        {
            if (replcmnts[i] != null)
            {
                // Each replacement construct takes two characters.
                sPtr += replcmnts[i].length() - 2;

                // Automatically promote rslt.flags.encoding if required:
                if ((byte)(replcmnts[i].flags & 0x7F) != rslt.flags &&
                    (byte)(replcmnts[i].flags & 0x7F) != CHAR_ENCODING_ASCII)
                {
                    // An ASCII source becomes UTF-16BE as soon as any replacement is UTF-16BE, so
                    // every later copy converts into it.
                    rslt.flags = CHAR_ENCODING_UTF16BE;
                }
            }
        }

        int charShift = (rslt.flags == CHAR_ENCODING_UTF16BE ? 1 : 0);
        int thisCharShift = (getEncoding() == CHAR_ENCODING_UTF16BE ? 1 : 0);

        // Replacements shorter than two characters can make the sum negative.
        if (sPtr < 0)
        {
            sPtr = 0;
        }

        rslt.data = new byte[(this.length + sPtr)<<charShift];

        sPtr = 0;
        start = 0;

        for (int i = 0; i < this.length; i++)
        {
            int rawOffset = this.offset + (i<<thisCharShift);
            short tempChar = (getEncoding() == CHAR_ENCODING_UTF16BE) ?
                    (short)(((data[rawOffset] & 0xFF) << 8) | (data[rawOffset+1] & 0xFF)) :
                     (short)(data[rawOffset] & 0xFF);

            // Scan from start to end of the string, removing replacement constructs
            if (tempChar == '\\')
            {
                // Text from start up to this '\' has not been copied yet. After the marker, start
                // moves past both characters for '0'..'Z', back to the '\' for any other follower
                // (so both pass through), or to the second '\' of a doubled pair. A '\' at the
                // very end reads as 0 and is kept.
                length = (short)(i - start);

                // Growth is to exactly the bytes needed, so markers used more often than estimated
                // cause one reallocation each.
                if (sPtr + (length << charShift) > rslt.data.length)
                {
                    byte[] tmpData;

                    // Not sufficient storage!  Expand to i+(length<<charShift)
                    // bytes, copy in what we need to, and finally setup
                    // as new rslt.data[].
                    tmpData = new byte[(sPtr + (length << charShift))];

                    System.arraycopy(rslt.data, 0, tmpData, 0, sPtr);

                    rslt.data = tmpData;
                }

                // Copy the text preceding the '\'.
                sPtr += convertBytes(this.data, offset + (start << thisCharShift),
                                     rslt.data, sPtr,
                                     length,
                                     getEncoding(), rslt.flags);

                // Parse what follows the '\' if it is not '\':
                if ((tempChar = (short)((++i < this.length) ?
                          (short)(getEncoding() == CHAR_ENCODING_UTF16BE ?
                           ((this.data[rawOffset + (1<<thisCharShift)] & 0xFF) << 8) |
                           (this.data[rawOffset + (1<<thisCharShift)+1] & 0xFF) :
                           (short)(data[rawOffset + (1<<thisCharShift)] & 0xFF))
                           : (short)0)) != '\\')
                {
                    // The marker character picks the array slot as char - '0', so '0' is 0 and 'A'
                    // is 17. A missing or null slot is only logged in debug builds, and the lookup
                    // that follows then throws.
                    if ((tempChar) >= '0' && (tempChar) <= 'Z')
                    {
                        tempChar -= '0';

                        if (SDKConfig.getDebugEnabled() &&
                            (tempChar < 0 || tempChar >= replcmnts.length ||
                             replcmnts[tempChar] == null))
                        {
                            SDKUtils.log(LOG_PREFIX + logI +
                                       "replacement string missing: " +
                                       "SDKString repl[" + tempChar + "]; it is" +
                                       " needed to replace: " + this.toString(),
                                       SDKUtils.ERRORLEVEL);
                        }

                        // Replace in replcmnts[tmpC]!
                        if (sPtr + (replcmnts[tempChar].length << charShift)
                            > rslt.data.length)
                        {
                            byte[] tmpData;

                            // Not sufficient storage!  Expand to i+(length<<charShift)
                            // bytes, copy in what we need to, and finally setup
                            // as new rslt.data[].
                            tmpData = new byte[(sPtr + (replcmnts[tempChar].length << charShift))];

                            System.arraycopy(rslt.data, 0, tmpData, 0, sPtr);

                            rslt.data = tmpData;
                        }

                        // The replacement's encoding is read with the mutable bit stripped so
                        // convertBytes sees a plain encoding value.
                        sPtr += convertBytes(replcmnts[tempChar].data, replcmnts[tempChar].offset,
                                             rslt.data, sPtr,
                                             replcmnts[tempChar].length,
                                             (byte)(replcmnts[tempChar].flags & 0x7F),
                                             rslt.flags);

                        start = (short)(i + 1);
                    }
                    else
                    {
                        // Was a '\' char, but wasnt followed by 0-Z.  Pass the
                        // '\' through unchanged:
                        start = (short)(i - 1);
                    }
                }
                else
                {
                    // Two '\\'s = a literal '\'
                    start = (short)(i);
                }
            }
        }

        // Move any ending chars.
        length = (short)(this.length - start);

        if (sPtr + (length << charShift) > rslt.data.length)
        {
            byte[] tmpData;

            // Not sufficient storage!  Expand to i+(length<<charShift)
            // bytes, copy in what we need to, and finally setup
            // as new rslt.data[].
            tmpData = new byte[(sPtr + (length << charShift))];

            System.arraycopy(rslt.data, 0, tmpData, 0, sPtr);

            rslt.data = tmpData;
        }

        sPtr += convertBytes(this.data, this.offset + (start << thisCharShift),
                             rslt.data, sPtr,
                             length, getEncoding(),
                             rslt.flags);

        // The estimate can overshoot, for example when a replacement is never referenced, so the
        // array is cut to the written bytes.
        if (sPtr < rslt.data.length)
        {
            // Shrink the data to the bytes actually written.
            byte[] tmpData;

            tmpData = new byte[sPtr];

            System.arraycopy(rslt.data, 0, tmpData, 0, sPtr);

            rslt.data = tmpData;
        }

        // length counts characters, so the byte count is halved for UTF-16BE.
        rslt.length = (short)(sPtr>>charShift);

        return rslt;
    }

    /**
     * Concatenate another SDKString onto this one; converting normal ASCII to
     * UTF16-BE if needed..
     * 1. If two enh-ASCII strings are concatenated, enh ASCII results.
     * 2. If an enh-ASCII and a UBE16 string are concatenated, UBE16 results.
     */
    public SDKString concat(SDKString str)
    {
        if (SDKConfig.getDebugEnabled())
        {
            SDKUtils.log(LOG_PREFIX + "concat::concatenating '" +
                                    str.toString() + "' onto '" + this.toString() + "'",
                       SDKUtils.INFOLEVEL);
        }

        //If either is UTF-16, indicate UTF-16 result, else go with ASCII.
        int thisEncoding = getEncoding();
        int strEncoding = str.getEncoding();
        // The result has its own array, offset 0, and no mutable bit.
        SDKString returnVal = new SDKString();

        // total length is this len + str len
        returnVal.length = (short)(this.length + str.length);

        // this offset of the return value will always start at 0
        returnVal.offset = 0;

        // determine encoding of return value. if inputs had an enh-ascii and a utf16
        // string, the return value will be BE. If they are the same, the appropriate
        // encoding will be kept.
        if (thisEncoding != strEncoding && strEncoding != CHAR_ENCODING_ASCII)
        {
            // The result is UTF-16BE if either side is; with this UTF-16BE and str ASCII the else
            // branch already keeps UTF-16BE.
            returnVal.flags = CHAR_ENCODING_UTF16BE;
        }
        else
        {
            returnVal.flags = (byte) thisEncoding;
        }

        // allocate space for return value, factoring for encoding
        returnVal.data = new byte[(returnVal.flags == CHAR_ENCODING_UTF16BE ?
                                   returnVal.length << 1: returnVal.length)];
        int next;

        // fill up return value
        next = convertBytes(data, offset, returnVal.data, 0, length, thisEncoding, returnVal.flags);
        // The first copy's byte count is where the second part starts. Example: ASCII "ab" plus
        // UTF-16BE "c" gives 3 characters in 6 bytes, with "c" at byte 4.
        convertBytes(str.data, str.offset, returnVal.data, next, str.length, strEncoding, returnVal.flags);

        return returnVal;
    }

    /**
     * Returns this string as a Java String.
     */
    public String toString()
    {
        // Goes through charAt so enhanced-block bytes come back as their Unicode characters.
        StringBuffer toString = new StringBuffer(length);

        for (int i = 0; i < length; i++)
        {
            toString.append(charAt(i));
        }

        return toString.toString();
    }

    /**
     * Returns us back a new copy of this string.
     */
    public SDKString toSDKString()
    {
        // Concatenating an empty string produces an independent, immutable copy with offset 0,
        // even from a mutable buffer.
        return concat(new SDKString(""));
    }

    public int capacity()
    {
        if (getEncoding() == CHAR_ENCODING_UTF16BE)
        {
            // Capacity counts the whole array, including any bytes before offset.
            return data.length>>1;
        }
        else
        {
            return data.length;
        }
    }

    public int length()
    {
        return length;
    }

    public int getEncoding()
    {
        // Strips bit 7, the mutable flag.
        return flags & 0x7F;
    }

    public SDKString substring(int startIndex, int endIndex)
    {
        int stringBytes;

        if (SDKConfig.getDebugEnabled())
        {
            if (startIndex < 0 || endIndex < startIndex || endIndex > length)
            {
                SDKUtils.log(LOG_PREFIX + "substring::1 or both indeces out of bounds, " +
                                        "startIndex: " + startIndex + " ,endIndex: " + endIndex +
                                        " for string: " + this.toString(),
                           SDKUtils.ERRORLEVEL);
            }
        }

        // The result shares this.data, so later writes into a mutable source show through it.
        // Bounds are checked only in debug builds; endIndex is exclusive. Example: substring(2, 5)
        // of a UTF-16BE string at offset 0 gets offset 4 and length 3.
        SDKString returnVal = new SDKString();

        // substring will have same encoding as this
        returnVal.flags = (byte)this.getEncoding();

        // the offset will be startIndex after the current offset
        stringBytes = (returnVal.flags == CHAR_ENCODING_UTF16BE ? 2 : 1);
        returnVal.length = (short)(endIndex - startIndex);
        returnVal.offset = this.offset + startIndex*stringBytes;

        // this data
        returnVal.data = this.data;

        return returnVal;
    }

    public SDKString concat(int i)
    {
        // The integer goes through Java's decimal form and becomes an ASCII string.
        return concat(new SDKString(""+i));
    }

    public SDKString concat(String str)
    {
        return concat(new SDKString(str));
    }

    public SDKString replaceFirst(int replaceRegEx)
    {
        // Only slot 0 is filled, so every \0 marker is replaced and any other marker index has no
        // replacement.
        SDKString[] replaceString = new SDKString[1];
        replaceString[0] = new SDKString(""+replaceRegEx);
        return replace(replaceString);
    }

    public SDKString replaceFirst(String replaceRegEx)
    {
        SDKString[] replaceString = new SDKString[1];
        replaceString[0] = new SDKString(replaceRegEx);
        return replace(replaceString);
    }

    public SDKString replaceFirst(SDKString replaceRegEx)
    {
        SDKString[] replaceString = new SDKString[1];
        replaceString[0] = replaceRegEx;
        return replace(replaceString);
    }

    public void setLength(final int newLength)
    {
        if (!this.isMutable())
        {
            if (SDKConfig.getDebugEnabled())
            {
                SDKUtils.log(LOG_PREFIX + "setLength::this method cannot be called on an immutable" +
                           "SDKString.  To create a mutable (buffer) SDKString, use SDKString(int,int)",
                           SDKUtils.ERRORLEVEL);
            }

            return;
        }

        if (SDKConfig.getDebugEnabled())
        {
            SDKUtils.log(LOG_PREFIX + "setLength::setting the length of SDKString (mutable): " +
                       this.toString() + " to: " + newLength,
                       SDKUtils.INFOLEVEL);

            if (newLength > this.capacity() || newLength < 0)
            {
                SDKUtils.log(LOG_PREFIX + "setLength::the specified length " +
                           "is out of bounds, capacity: " + this.capacity(),
                           SDKUtils.ERRORLEVEL);
            }
        }

        // Only the length changes; growing exposes whatever bytes are already in data.
        this.length = (short)newLength;

        return;
    }

    public SDKString trim()
    {
        if(SDKConfig.getDebugEnabled())
        {
            SDKUtils.log(LOG_PREFIX + "trim::trimming from: '" + this.toString() + "'",
                       SDKUtils.INFOLEVEL);
        }

        int bytesInChar;

        bytesInChar = (getEncoding() == CHAR_ENCODING_UTF16BE) ? 2 : 1;

        // Trim from start index of this only needs to update this.length & this.offset fields.
        while (this.length > 0 && rawAt(0) == 0x20)
        {
            // Trimming edits offset and length of this object in place, even when it is not
            // mutable; only 0x20 is removed.
            this.offset += bytesInChar;
            this.length--;
        }

        // Trim from the end of this string only needs to update this.length
        while (this.length > 0 && rawAt(this.length-1) == 0x20)
        {
            this.length--;
        }

        if (SDKConfig.getDebugEnabled())
        {
            SDKUtils.log(LOG_PREFIX + "trim::trimmed to: '" + this.toString() + "'",
                       SDKUtils.INFOLEVEL);
        }

        return this;
    }

    /**
     * NOTE: RawAt is used b/c it is NOT ASSUMED that this string is using utf-16 encoding
     */
    public int indexOf(SDKString pattern, int index)
    {
        // Comparison is on raw values, so across encodings only characters below 0x80 match. An
        // empty pattern never reaches the return inside the loop, so the result is -1.
        int matchIndex;

        if (SDKConfig.getDebugEnabled() &&
            (pattern.getEncoding() != this.getEncoding()) &&
            (pattern.getEncoding() != CHAR_ENCODING_ASCII) &&
            (this.getEncoding() != CHAR_ENCODING_ASCII))
        {
            SDKUtils.log(LOG_PREFIX + "indexOf::called on strings with " +
                       "incompatible encodings. Needle is encoded in: " + pattern.getEncoding() +
                       ", haystack is encoded in: " + this.getEncoding(),
                       SDKUtils.ERRORLEVEL);
        }

        // Search the string for any occurrence of pattern.
        for (int i = index; i <= this.length - pattern.length(); i++)
        {
            matchIndex = i;

            for (int j = 0; j < pattern.length(); j++)
            {
                if ((rawAt(matchIndex) != pattern.rawAt(j)))
                {
                    break;
                }
                else if (j == pattern.length()-1)
                {
                    // Haystack+Needle match!
                    return i;
                }

                matchIndex++;
            }
        }

        return -1;
    }

    /**
     * Compare to strings.
     *
     * Returns: this.rawAt(i) - str.rawAt(i) if a match breaks, else the length difference.
     * compareTo semantics is per J2SE.
     */
    public int compareTo(SDKString str)
    {
        final String logI = "compareTo::";

        if (SDKConfig.getDebugEnabled())
        {
            SDKUtils.log(LOG_PREFIX + logI +
                       "comparing SDKString str: '" + str.toString() + "' to this SDKString: '" +
                       this.toString() + "'",
                       SDKUtils.INFOLEVEL);

            // we expect the same encoding, or one of them to be ASCII, for this operation to be valid.
            if ((this.getEncoding() != str.getEncoding()) &&
                (str.getEncoding() != CHAR_ENCODING_ASCII) &&
                (this.getEncoding() != CHAR_ENCODING_ASCII))
            {
                // compareTo of SDKStrings w/ incompat encodings
                SDKUtils.log(LOG_PREFIX + logI +
                           "called on strings with incomaptible encodings. " +
                           "str.getEncoding(): " + str.getEncoding() + ", this.getEncoding(): "
                           + this.getEncoding(),
                           SDKUtils.WARNLEVEL);
            }
        }

        // need to check each char against eachother, ending at the length of the smaller string
        int limit = (this.length < str.length ? this.length : str.length);

        for (int i = 0; i < limit; i++)
        {
            // if the strings do not match exactly on this index, return the difference
            // between them at this index
            if (rawAt(i) != str.rawAt(i))
            {
                if (SDKConfig.getDebugEnabled())
                {
                    SDKUtils.log(LOG_PREFIX + logI +
                               "miscompare this.charCodeAt(" + i + "): " + rawAt(i) +
                               " ,str.charCodeAt(" + i + "): " + str.rawAt(i),
                               SDKUtils.INFOLEVEL);
                }

                // The result is the raw difference, e.g. "abc" against "abd" gives 'c' - 'd' = -1.
                return (rawAt(i) - str.rawAt(i));
            }
        }

        // we got through the entire loop with no matching error,
        // but if they are same length they will match
        if (this.length != str.length)
        {
            if (SDKConfig.getDebugEnabled())
            {
                SDKUtils.log(LOG_PREFIX + logI +
                           "length mismatch this.length(): " + this.length +
                           " ,str.length(): " + str.length,
                           SDKUtils.INFOLEVEL);
            }

            // When one string is a prefix of the other, the length difference decides: "ab"
            // against "abc" gives -1.
            return (this.length - str.length);
        }
        else
        {
            return 0;
        }
    }
}
