package stylish.text.generator.fancyfonts;

/**
 * Draws a text as big letters made of an emoji: each letter is a 5 by 5 grid whose filled cells
 * are the emoji and whose empty cells are blank, and the letters stand one under another. Case is
 * ignored, and characters other than a to z are left out.
 */
public class EmojiGenrator {
    private static final String BLANK = "\u3000";
    /**
     * Rows of the letters a to z, top to bottom; '#' is a filled cell.
     */
    private static final String[] LETTERS = {
            ".###.,#...#,#####,#...#,#...#", "####.,#...#,####.,#...#,####.", ".####,#....,#....,#....,.####",
            "####.,#...#,#...#,#...#,####.", "#####,#....,####.,#....,#####", "#####,#....,####.,#....,#....",
            ".####,#....,#..##,#...#,.###.", "#...#,#...#,#####,#...#,#...#", "#####,..#..,..#..,..#..,#####",
            "#####,...#.,...#.,#..#.,.##..", "#...#,#..#.,###..,#..#.,#...#", "#....,#....,#....,#....,#####",
            "#...#,##.##,#.#.#,#...#,#...#", "#...#,##..#,#.#.#,#..##,#...#", ".###.,#...#,#...#,#...#,.###.",
            "####.,#...#,####.,#....,#....", ".###.,#...#,#.#.#,#..#.,.##.#", "####.,#...#,####.,#..#.,#...#",
            ".####,#....,.###.,....#,####.", "#####,..#..,..#..,..#..,..#..", "#...#,#...#,#...#,#...#,.###.",
            "#...#,#...#,#...#,.#.#.,..#..", "#...#,#...#,#.#.#,##.##,#...#", "#...#,.#.#.,..#..,.#.#.,#...#",
            "#...#,.#.#.,..#..,..#..,..#..", "#####,...#.,..#..,.#...,#####"
    };

    public String generate(String text, String emoji) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toLowerCase().toCharArray()) {
            if (c < 'a' || c > 'z') {
                continue;
            }
            for (String row : LETTERS[c - 'a'].split(",")) {
                for (char cell : row.toCharArray()) {
                    builder.append(cell == '#' ? emoji : BLANK);
                }
                builder.append('\n');
            }
            builder.append('\n');
        }
        return builder.toString();
    }
}
