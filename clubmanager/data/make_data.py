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
  commentary.txt -> the pack's treedata.fmx (the commentary tree, as
                 Match.matchLoadCommentaryTreeData reads it) and
                 export_<en|br|co>.fmx (its lines: u16 count, count + 1 u16
                 offsets into the text, the UTF-16 text, big-endian).
  misc.txt      -> misc.bin, as Match.matchLoadMiscData reads it, with the
                 next-situation table of commentary.txt.
  teams.txt, players.txt -> leagueandteamdata.bin (u8 number of leagues, then
                 each league as GameLogic.m_leagueInfo holds it: DataFormat's
                 LDATA header and 88-byte clubs) and pd0.bin (every player,
                 as Match.getPlayer reads it). Stats come from a seeded
                 random, so the same sources give the same files.
  countries.txt -> country_<en|br|co>.bin, as Match.matchLoadCountryData reads it.
"""
import io
import math
import os
import random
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


def read_table(name):
    """The tab-separated lines of a source, without comments and blank lines."""
    return [line.rstrip('\n').split('\t') for line in open(os.path.join(HERE, name), encoding='utf-8')
            if line.strip() and not line.startswith('#')]


# commentary positions: GK 0, D1-D8 1-8, M1-M20 9-28, F1-F5 29-33, the
# penalty taker 34, the offender 41, none 63
POSITIONS = dict([('GK', 0), ('PEN', 34), ('OFF', 41), ('-', 63)] + [('D%d' % i, i) for i in range(1, 9)]
                 + [('M%d' % i, 8 + i) for i in range(1, 21)] + [('F%d' % i, 28 + i) for i in range(1, 6)])
STATS = 'shooting heading passing tackling creativity technique speed stamina'.split()
NONE = 1023


def ball_index(position):
    """The index of misc.bin's 54 ball positions (i * 100 // 53) nearest a position 0..100."""
    return min(range(54), key=lambda i: abs(i * 100 // 53 - position))


def make_commentary():
    """(treedata.fmx, the export file of each language, the next-situation table)."""
    situations, outcomes, next_table = {}, [], []
    nodes, roots, groups, texts = [], [], {}, []
    stack = []   # (indent, node) of the open parents
    for line in open(os.path.join(HERE, 'commentary.txt'), encoding='utf-8'):
        if not line.strip() or line.startswith('#'):
            continue
        fields = line.rstrip('\n').split('\t')
        words = fields[0].split()
        indent = len(fields[0]) - len(fields[0].lstrip(' '))
        if words[0] == 'SITUATION':
            situations[words[1]] = int(words[2], 16)
        elif words[0] == 'OUTCOME':
            outcomes.append(words[1])
            next_table.append(situations[words[2]] | (0x80000000 if words[3:] == ['reset'] else 0))
        elif words[0] in ('ROOT', 'GROUP'):
            node = {'children': [], 'root': words[0] == 'ROOT'}
            if node['root']:
                node['mask'] = 0
                for name in words[1:]:
                    node['mask'] |= situations[name]
                roots.append(node)
                nodes.append(node)
            else:
                groups[words[1]] = node
            stack = [(indent, node)]
        else:
            while stack[-1][0] >= indent:
                stack.pop()
            node = {'children': [], 'root': False, 'outcome': outcomes.index(words[0]),
                    'a': POSITIONS[words[1]], 'b': POSITIONS[words[2]], 'stat': STATS.index(words[3]),
                    'bias': int(words[4]), 'step': int(words[5]), 'ball': ball_index(int(words[6])),
                    'flags': 1 if 'flash' in words else 0,
                    'group': words[words.index('>') + 1] if '>' in words else None}
            if fields[1:] not in texts:
                texts.append(fields[1:])
            node['text'] = texts.index(fields[1:])
            stack[-1][1]['children'].append(node)
            nodes.append(node)
            stack.append((indent, node))
    for group in groups.values():
        nodes.extend(group['children'])
    index = dict((id(node), i) for i, node in enumerate(nodes))

    def first(node):
        children = groups[node['group']]['children'] if node.get('group') else node['children']
        return index[id(children[0])] if children else NONE

    def link(siblings):
        for k, node in enumerate(siblings):
            node['next'] = index[id(siblings[k + 1])] if k + 1 < len(siblings) else NONE
    link(roots)
    for node in nodes + [group for group in groups.values()]:
        link(node['children'])
    tree = struct.pack('<ii', len(nodes), 0)
    for node in nodes:
        if node['root']:
            tree += struct.pack('<II', 0x80000000 | first(node) | node['next'] << 10, node['mask'])
        else:
            tree += struct.pack('<IIH', node['outcome'] | node['ball'] << 6 | node['bias'] << 13 | node['a'] << 18
                                | node['b'] << 24, first(node) | node['next'] << 10 | node['text'] << 20,
                                node['stat'] | node['step'] << 5 | node['flags'] << 10)
    exports = []
    for lang in range(len(LANGUAGES)):
        offsets, data = [0], b''
        for text in texts:
            data += utf16(text[lang])
            offsets.append(len(data))
        exports.append(struct.pack('>%dH' % (len(offsets) + 1), len(texts), *offsets) + data)
    return tree, exports, next_table


def date(day_month):
    """day/month to 32 * (months since July) + day."""
    day, month = map(int, day_month.split('/'))
    return 32 * ((month - 7) % 12) + day


def formation_lines(name):
    """A formation's data: number of lines, then the players of each."""
    lines = list(map(int, name.split('-')))
    return [len(lines)] + lines + [0] * (5 - len(lines))


def formation_positions(name):
    """The PP_* position of the formation's slots 0..10: GK, defenders, midfielders, forwards."""
    lines = formation_lines(name)
    defenders, forwards = lines[1], (lines[3] + lines[4] if lines[0] == 4 else lines[lines[0]])
    midfielders = 10 - defenders - forwards
    wide = {1: [8], 2: [7, 9], 3: [7, 8, 9]}
    line = lambda n, right, centre, left: [right] + [centre] * (n - 2) + [left] if n > 2 else [centre] * n
    return [0] + line(defenders, 1, 2, 3) + line(midfielders, 4, 5, 6) + wide[forwards]


def make_misc(next_table):
    misc = dict((row[0], row[1].split()) for row in read_table('misc.txt'))
    colours = misc['colours'][1::2]
    data = b''.join(struct.pack('>H', date(d)) for d in misc['preseason_dates'] + misc['league_dates'])
    for name in ('initial_funds', 'initial_sponsorship', 'calendar', 'day_prefix'):
        data += bytes(map(int, misc[name]))
    # 0xRRGGBB kept as BB GG RR and a spare byte
    data += b''.join(int(c, 16).to_bytes(3, 'little') + b'\0' for c in colours) + b'\0' * 4 * (64 - len(colours))
    data += bytes(map(int, misc['period_lengths'] + misc['period_starts']))
    data += bytes(i * 100 // 53 for i in range(54))
    data += bytes(map(int, misc['player_type_map']))
    data += b''.join(bytes(formation_positions(f)) for f in misc['formations'])
    data += b''.join(bytes(formation_lines(f)) for f in misc['formations'])
    data += b'\0' * 50   # no text for the 50 commentary positions
    data += b''.join(struct.pack('>I', value) for value in next_table)
    return data, misc['colours'][0::2], misc['formations']


# each type's stats above or below the club's strength: outfield shooting,
# heading, passing, tackling, creativity, technique, speed, stamina; a
# goalkeeper's eight keeper stats
STAT_LEANING = {0: [4, 6, 4, 0, 4, 2, 0, -2], 1: [-15, 5, -5, 8, -10, -5, 0, 3],
                2: [-5, -8, 8, -3, 6, 4, 0, 5], 3: [10, 4, -3, -15, 0, 4, 6, 0]}
TYPES = [0, 1, 1, 1, 2, 2, 2, 3, 3, 3]
PP = 'GK RB CB LB RM CM LM RS CS LS'.split()


def pack_stats(a, b):
    """The byte whose two 4-bit halves Match.getPlayer decodes nearest to stats a and b."""
    def decode(value):
        lo, hi = value & 15, value >> 4
        return (lo + 5) * 5 + 2 - (hi & 3), (hi + 5) * 5 + 2 - (lo & 3)
    return min(range(256), key=lambda v: (decode(v)[0] - a) ** 2 + (decode(v)[1] - b) ** 2)


def make_teams_and_players(colours, formations):
    rng = random.Random(2026)
    rows = read_table('teams.txt')
    squad = rows[0][1].split()
    players = read_table('players.txt')
    leagues, records, player_id = [], b'', 0
    for row in rows[1:]:
        if row[0] == 'LEAGUE':
            leagues.append([row[1], []])
        else:
            leagues[-1][1].append(row)
    data = bytes([len(leagues)])
    for level, (name, clubs) in enumerate(leagues):
        data += name.encode('latin-1').ljust(16, b'\0') + bytes([len(clubs), level])
        for club in clubs:
            name, short, home, away, capacity, formation, strength, country = club
            kits = b''
            for kit in (home.split(), away.split()):
                kits += bytes([colours.index(c) for c in kit[:4]] + [['plain', 'stripes', 'sleeves'].index(kit[4])])
            ids, best = [], {}
            # the roles go to the players the line-up picks as GameLogic.gameSelectLineUp does
            on_pitch, free = [], list(range(len(squad)))
            for slot_position in formation_positions(formation):
                fit = lambda k: (squad[k] == PP[slot_position]) * 2 + (TYPES[PP.index(squad[k])] == TYPES[slot_position])
                pick = max(free, key=lambda k: (fit(k), -k))
                free.remove(pick)
                on_pitch.append(pick)
            for position in squad:
                player_name, nationality = players[player_id]
                kind = TYPES[PP.index(position)]
                stats = [max(30, min(99, int(strength) + lean + rng.randint(-6, 6))) for lean in STAT_LEANING[kind]]
                initial, surname = player_name.split(' ', 1)
                stored = (initial + surname[0]).lower() + surname[1:]
                records += bytes([len(stored) | 0x20]) + stored.encode('latin-1')
                records += bytes(pack_stats(stats[k], stats[k + 1]) for k in range(0, 8, 2))
                records += bytes([PP.index(position), int(nationality), rng.randint(18, 34), int(strength) // 4])
                for role, value in (('free', stats[2] + stats[5]), ('corner', stats[4]), ('penalty', stats[0]),
                                    ('captain', -len(ids))):
                    if kind and len(ids) in on_pitch and (role not in best or value > best[role][0]):
                        best[role] = (value, player_id)
                ids.append(player_id)
                player_id += 1
            data += name.encode('latin-1').ljust(16, b'\0') + short.encode('latin-1').ljust(8, b'\0') + kits
            data += bytes([int(capacity), len(ids), formations.index(formation), int(strength), 0, 0])
            data += b''.join(struct.pack('>h', i) for i in ids + [-1] * (20 - len(ids)))
            data += b''.join(struct.pack('>h', best[role][1]) for role in ('free', 'corner', 'penalty', 'captain'))
    return data, struct.pack('>HH', player_id, player_id) + records


def make_countries():
    rows = read_table('countries.txt')
    return [bytes([len(rows)]) + b''.join(bytes([len(row[lang].encode('latin-1'))]) + row[lang].encode('latin-1')
                                         for row in rows) for lang in range(len(LANGUAGES))]


if __name__ == '__main__':
    make_text()
    make_more_games()
    tree, exports, next_table = make_commentary()
    misc, colours, formations = make_misc(next_table)
    teams, players = make_teams_and_players(colours, formations)
    countries = make_countries()
    make_pack({
        'WHISTLE1_WAV': tone(2000, 250),
        'WHISTLE2_WAV': tone(2200, 600),
        'WHISTLE3_WAV': tone(1800, 400),
        'MISC_BIN': misc,
        'TREEDATA_FMX': tree,
        'EXPORT_EN_FMX': exports[0],
        'EXPORT_BR_FMX': exports[1],
        'EXPORT_CO_FMX': exports[2],
        'COUNTRY_EN_BIN': countries[0],
        'COUNTRY_BR_BIN': countries[1],
        'COUNTRY_CO_BIN': countries[2],
        'PD0_BIN': players,
        'LEAGUEANDTEAMDATA_BIN': teams,
    })
