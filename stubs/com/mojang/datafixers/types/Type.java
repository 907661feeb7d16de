// Stand-in for DataFixerUpper (com.mojang.datafixers.types.Type): the type named by BlockEntityType.Builder.build; nothing more.
package com.mojang.datafixers.types;

public abstract class Type<A> { }
