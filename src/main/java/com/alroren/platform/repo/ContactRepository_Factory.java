/*
 * Dagger factory for ContactRepository; with no dependencies it shares one static factory, while
 * get() still constructs a new repository.
 */
package com.alroren.platform.repo;

import dagger.internal.Factory;

public final class ContactRepository_Factory implements Factory<ContactRepository> {
  private static final ContactRepository_Factory INSTANCE = new ContactRepository_Factory();

  @Override
  public ContactRepository get() {  
    return new ContactRepository();
  }

  public static Factory<ContactRepository> create() {  
    return INSTANCE;
  }
}
