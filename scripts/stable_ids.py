"""Writes aapt2's --stable-ids file from the ids that R.java holds, so every resource keeps them."""
import re
import sys

source, target = sys.argv[1], sys.argv[2]
kind = None
with open(target, 'w') as out:
    for line in open(source, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and kind != 'styleable':
            out.write('com.fenrorio.chaoliuapp:%s/%s = 0x%08x\n' % (kind, m.group(1), int(m.group(2), 0)))
