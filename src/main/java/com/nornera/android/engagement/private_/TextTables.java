package com.nornera.android.engagement.private_;

/**
 * Lays rows of text out as a table with aligned columns under a title, for the log.
 */
public final class TextTables
{
    private TextTables()
    {
    }

    /**
     * Null when there are no rows.
     */
    public static String format(String title, String[][] rows)
    {
        if (rows == null || rows.length == 0)
        {
            return null;
        }
        int[] widths = new int[rows[0].length];
        for (String[] row : rows)
        {
            for (int column = 0; column < row.length; column++)
            {
                widths[column] = Math.max(widths[column], row[column].length());
            }
        }
        StringBuilder table = new StringBuilder(title).append('\n');
        for (String[] row : rows)
        {
            for (int column = 0; column < row.length; column++)
            {
                table.append(column == 0 ? "| " : " | ").append(row[column]);
                for (int pad = row[column].length(); pad < widths[column]; pad++)
                {
                    table.append(' ');
                }
            }
            table.append(" |\n");
        }
        return table.toString();
    }
}
