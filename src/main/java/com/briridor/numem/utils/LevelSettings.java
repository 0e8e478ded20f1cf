/*
 * Maps a level number to two difficulty values: how long the player may memorise the tiles, and
 * how many tiles are shown. Both public methods only delegate to private lookups. Levels come in
 * bands of 15, and each band adds one tile.
 */
package com.briridor.numem.utils;

public class LevelSettings {

    /**
     * Result is in milliseconds, taken from the fixed table in memoryTime.
     */
    public int getTimeForMemory(int level) {
        return memoryTime(level);
    }

    /**
     * Tile count depends only on which 15-level band the level falls in.
     */
    public int getTileNumber(int level) {
        return tileNumber(level);
    }

    /**
     * Within each band of 15 levels the time shrinks as the level rises. At the start of the next
     * band it jumps back up, because that band has one more tile. For example, level 15 gives 500
     * but level 16 gives 3300.
     */
    private int memoryTime(int level) {
        switch (level) {
            case 1: return 3000;
            case 2: return 2700;
            case 3: return 2400;
            case 4: return 2100;
            case 5: return 1900;
            case 6: return 1700;
            case 7: return 1500;
            case 8: return 1300;
            case 9: return 1100;
            case 10: return 1000;
            case 11: return 900;
            case 12: return 800;
            case 13: return 700;
            case 14: return 600;
            case 15: return 500;
            case 16: return 3300;
            case 17: return 3000;
            case 18: return 2700;
            case 19: return 2400;
            case 20: return 2100;
            case 21: return 1900;
            case 22: return 1700;
            case 23: return 1500;
            case 24: return 1300;
            case 25: return 1100;
            case 26: return 1000;
            case 27: return 900;
            case 28: return 800;
            case 29: return 700;
            case 30: return 600;
            case 31: return 3700;
            case 32: return 3300;
            case 33: return 3000;
            case 34: return 2700;
            case 35: return 2400;
            case 36: return 2100;
            case 37: return 1900;
            case 38: return 1700;
            case 39: return 1600;
            case 40: return 1500;
            case 41: return 1400;
            case 42: return 1300;
            case 43: return 1200;
            case 44: return 1100;
            case 45: return 1000;
            case 46: return 4000;
            case 47: return 3800;
            case 48: return 3600;
            case 49: return 3400;
            case 50: return 3200;
            case 51: return 3000;
            case 52: return 2800;
            case 53: return 2600;
            case 54: return 2400;
            case 55: return 2200;
            case 56: return 2000;
            case 57: return 1900;
            case 58: return 1800;
            case 59: return 1700;
            case 60: return 1600;
            case 61: return 4000;
            case 62: return 3600;
            case 63: return 3300;
            case 64: return 3000;
            case 65: return 2700;
            case 66: return 2400;
            case 67: return 2200;
            case 68: return 2000;
            case 69: return 1800;
            case 70: return 100;
            // Any level outside 1 to 70, including 0 and negatives, gets 1000.
            default: return 1000;
        }
    }

     private int tileNumber(int level) {
        // Integer division picks the band. Level 15 gives 14/15 = 0, so 5 tiles, and level 16
        // gives 15/15 = 1, so 6 tiles. Java truncates toward zero, so level 0 gives 0 (5 tiles),
        // but level -20 gives -1 and falls to the default. Levels 76 and above also hit the
        // default of 12.
        switch ((level - 1) / 15) {
            case 0: return 5;
            case 1: return 6;
            case 2: return 7;
            case 3: return 8;
            case 4: return 9;
            default: return 12;
        }
    }
}
