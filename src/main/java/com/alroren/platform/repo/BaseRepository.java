/*
 * Tags a repository with a RepositoryType, whose constants carry an int code for lookup.
 */
package com.alroren.platform.repo;

public interface BaseRepository {

    enum RepositoryType {
        FEED_REPO(0);

        private int val;

        public int getVal() {
            return val;
        }

        RepositoryType(int val) {
            this.val = val;
        }

        /**
         * Linear search by code: byVal(0) returns FEED_REPO, and any other code returns null.
         */
        public RepositoryType byVal(int val) {
            for (RepositoryType r : RepositoryType.values()) {
                if (r.getVal() == val) {
                    return r;
                }
            }

            return null;
        }
    }

    RepositoryType getType();
}
