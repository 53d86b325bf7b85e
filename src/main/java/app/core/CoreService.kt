package app.core

/** The app's core service, bound in the container without a qualifier (FragmentUtils.coreService). */
interface CoreService
