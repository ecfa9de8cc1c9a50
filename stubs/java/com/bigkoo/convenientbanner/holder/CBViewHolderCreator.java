/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry
 * serves. The banner asks the creator for a new holder for each page it builds.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * Makes the holders of a ConvenientBanner's pages.
 *
 * @param <H> the holder type made, a {@link Holder}
 */
public interface CBViewHolderCreator<H> {

    /**
     * Returns a new holder; each page gets its own.
     */
    H createHolder();
}
