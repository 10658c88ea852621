package com.quavifen.anjigou.widget.channel;

/**
 * Answers per-position layout questions so a channel item decoration can tell where page, row and
 * column edges fall.
 */
public interface PageDecorationLastJudge {
    /**
     * @param position position
     * @return true是每页的最后一列，false不是
     */
   boolean isPageLast(int position);

    /**
     * @param position position
     * @return true是每列的最后一行，false不是
     */
   boolean isLastColumn(int position);
    /**
     * @param position position
     * @return true是每行的最后一列，false不是
     */
  boolean isLastRow(int position);


}
