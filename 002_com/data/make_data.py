#!/usr/bin/env python3
"""Writes the game's data files into ../src/main/resources from the readable
sources beside this script. The build does not run it: run it after changing
a source, and commit what it writes.

  strings.txt -> t_hdr (the SDK text header) and t_<iso> (CONCAT chunks 1..4),
                 laid out as SDKUtils.loadTextHeader / loadStringsChunk read them.
  the pack    -> index and df0_0, the resources by their Res.java ids as
                 SDKInputStream reads them (one data file, the default locale
                 only). Ids no job uses hold no data. FILENAMETORESID_BIN maps
                 each other resource that holds data to its id: u16 count, then
                 for each, u8 name length, the name ("/whistle1.wav"), u16 id,
                 big-endian. The whistles are placeholder tones.
  moregames.bin -> the product data of SDKMoreGames.setProductData: the
                 products that IStringConstants names MG_NAME/CTG/TAG_<id>,
                 and the ids of its 11 strings MG_STATIC..MG_BUY.
"""
import io
import math
import os
import re
import struct
import wave

HERE = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(HERE, '..', 'src', 'main', 'resources')
CONSTANTS = os.path.join(HERE, '..', 'src', 'main', 'java', 'com', 'ea', 'IStringConstants.java')
RES = os.path.join(HERE, '..', 'src', 'main', 'java', 'com', 'telrivel', 'Res.java')

# ISO codes the SDK matches against microedition.locale, in the order of
# the columns of strings.txt
LANGUAGES = ['en', 'pt', 'es']


def string_ids():
    """Name -> id of every string, and the first id of each chunk 1..N."""
    ids, chunk_starts = {}, []
    pending_chunk = False
    for name, value in re.findall(r'int (\w+) = (\d+);', open(CONSTANTS).read()):
        if name == 'NUM_CHUNKS':
            continue
        if name.startswith('CHUNK_'):
            pending_chunk = name != 'CHUNK_HDR'
            continue
        if pending_chunk:
            chunk_starts.append(int(value))
            pending_chunk = False
        ids[name] = int(value)
    return ids, chunk_starts


def read_strings():
    table = {}
    for line in open(os.path.join(HERE, 'strings.txt'), encoding='utf-8'):
        if line.strip() and not line.startswith('#'):
            cols = line.rstrip('\n').split('\t')
            assert len(cols) == 1 + len(LANGUAGES), line
            table[cols[0]] = cols[1:]
    return table


def utf16(s):
    return s.encode('utf-16-be')


def write(name, data):
    with open(os.path.join(OUT, name), 'wb') as f:
        f.write(data)


def make_text():
    ids, starts = string_ids()
    table = read_strings()
    by_id = {ids[name]: texts for name, texts in table.items()}
    total = max(ids.values()) + 1
    bounds = starts + [total]
    header_count = starts[0]
    chunks = [(bounds[k], bounds[k + 1]) for k in range(len(starts))]

    # chunk data per language: (numStrings+1) offsets, then the UTF-16 text
    chunk_data = []
    for lang in range(len(LANGUAGES)):
        per_chunk = []
        for first, end in chunks:
            offsets, data = [0], b''
            for sid in range(first, end):
                data += utf16(by_id.get(sid, [''] * len(LANGUAGES))[lang])
                offsets.append(len(data))
            per_chunk.append((struct.pack('>%dH' % len(offsets), *offsets), data))
        chunk_data.append(per_chunk)
        write('t_' + LANGUAGES[lang], b''.join(o + d for o, d in per_chunk))

    hdr = struct.pack('>BB', 1, 0)                 # version, CONCAT
    hdr += (1).to_bytes(3, 'big')                  # encodings: UTF-16 only
    hdr += struct.pack('>HBBB', header_count, len(LANGUAGES), len(chunks), len(chunks))
    header_data = b''
    for lang, iso in enumerate(LANGUAGES):
        hdr += iso.ljust(5).encode('ascii') + struct.pack('>BB', 0, 0)
        offsets = [len(header_data)]
        for sid in range(header_count):
            header_data += utf16(by_id[sid][lang])
            offsets.append(len(header_data))
        hdr += struct.pack('>%dH' % len(offsets), *offsets)
    hdr += header_data
    for k, (first, end) in enumerate(chunks):
        hdr += struct.pack('>BH', k + 1, end - first)   # no flags, group k+1
        hdr += b''.join(struct.pack('>H', len(chunk_data[lang][k][1])) for lang in range(len(LANGUAGES)))
    write('t_hdr', hdr)


def tone(frequency, ms, rate=8000):
    """A WAV file (RIFF, 8-bit mono PCM) of a sine tone."""
    samples = bytes(int(128 + 100 * math.sin(2 * math.pi * frequency * i / rate)) for i in range(rate * ms // 1000))
    out = io.BytesIO()
    w = wave.open(out, 'wb')
    w.setnchannels(1)
    w.setsampwidth(1)
    w.setframerate(rate)
    w.writeframes(samples)
    w.close()
    return out.getvalue()


def file_name(res_name):
    """Res.java's name of a resource to its file name: PD0_BIN -> /pd0.bin."""
    base, ext = res_name.rsplit('_', 1)
    return '/' + base.lower() + '.' + ext.lower()


def make_pack(files):
    """files: Res name -> bytes. Writes /index (little-endian) and /df0_0."""
    ids = dict((name, int(v)) for name, v in re.findall(r'int (\w+) = (\d+);', open(RES).read()))
    names = sorted(files, key=lambda name: ids[name])
    data = dict((ids[name], files[name]) for name in names)
    data[ids['FILENAMETORESID_BIN']] = struct.pack('>H', len(names)) + b''.join(
        struct.pack('>B', len(file_name(name))) + file_name(name).encode('ascii') + struct.pack('>H', ids[name])
        for name in names)
    count = max(ids.values()) + 1
    offsets, blob = [], b''
    for rid in range(count):
        offsets.append(len(blob))
        blob += data.get(rid, b'')
    width = 1
    while len(blob) >= 1 << (8 * width):
        width += 1

    def le(value, size):
        return value.to_bytes(size, 'little')

    index = le(0, 1) + le(1, 2) + le(width, 1) + le(0, 1)     # version, data files, offset size, extra locales
    index += le(count - 1, 2) + le(len(blob), width) + le(0, width)
    index += le(count, 2) + b''.join(le(offset, width) for offset in offsets)
    write('index', index)
    write('df0_0', blob)


def make_more_games():
    ids, _ = string_ids()
    products = [name[len('MG_TAG_'):] for name in sorted(ids, key=ids.get) if name.startswith('MG_TAG_')]
    data = struct.pack('>bb', 0, len(products))
    data += b''.join(struct.pack('>b', len(p)) + p.encode('ascii') for p in products)
    for kind in ('MG_NAME_', 'MG_CTG_', 'MG_TAG_'):
        data += b''.join(struct.pack('>h', ids[kind + p]) for p in products)
    data += b''.join(struct.pack('>h', ids['MG_' + name]) for name in
                     'STATIC GENERIC GENERIC_BTN GENERIC_NAME CONFIRM SELECT BACK YES NO TITLE BUY'.split())
    write('moregames.bin', data)


if __name__ == '__main__':
    make_text()
    make_more_games()
    make_pack({
        'WHISTLE1_WAV': tone(2000, 250),
        'WHISTLE2_WAV': tone(2200, 600),
        'WHISTLE3_WAV': tone(1800, 400),
    })
